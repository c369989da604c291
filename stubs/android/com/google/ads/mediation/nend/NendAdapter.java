// A stand-in for the nend AdMob mediation adapter's NendAdapter (not served): used only as the key
// of the nend extras in AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.nend;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class NendAdapter implements MediationExtrasReceiver {
}

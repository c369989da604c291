// A stand-in for the Google Mobile Ads SDK's MediationExtrasReceiver (the SDK is not served): the
// marker type of the keys of AdRequest.Builder.addNetworkExtrasBundle.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}

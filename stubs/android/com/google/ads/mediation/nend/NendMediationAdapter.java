// A stand-in for the nend AdMob mediation adapter's NendMediationAdapter (not served): only its
// FormatType enum is used.
package com.google.ads.mediation.nend;

public class NendMediationAdapter {
    public enum FormatType {
        TYPE_NORMAL,
        TYPE_VIDEO
    }
}

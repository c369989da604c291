// A stand-in for the Google Mobile Ads SDK's LoadAdError (the SDK is not served); NO_FILL is the
// "no fill" failure that every load of the stand-ins ends in.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final LoadAdError NO_FILL =
            new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

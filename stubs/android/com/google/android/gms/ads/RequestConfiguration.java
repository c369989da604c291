// A stand-in for the Google Mobile Ads SDK's RequestConfiguration (the SDK is not served): carries no settings.
package com.google.android.gms.ads;

public class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

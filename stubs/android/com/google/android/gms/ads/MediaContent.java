// A stand-in for the Google Mobile Ads SDK's MediaContent (the SDK is not served); no ad, so none
// is ever created.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}

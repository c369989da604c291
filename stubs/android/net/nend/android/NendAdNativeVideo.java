// A stand-in for the nend SDK's NendAdNativeVideo (the SDK is not served): the stand-in loader
// never delivers one; its texts are empty and it has no video.
package net.nend.android;

import android.view.View;

import java.util.List;

public class NendAdNativeVideo {
    public boolean hasVideo() {
        return false;
    }

    public void registerInteractionViews(List<View> views) {
    }

    public void unregisterInteractionViews() {
    }

    public void deactivate() {
    }

    public String getTitleText() {
        return "";
    }

    public String getDescriptionText() {
        return "";
    }

    public String getCallToActionText() {
        return "";
    }

    public String getAdvertiserName() {
        return "";
    }
}

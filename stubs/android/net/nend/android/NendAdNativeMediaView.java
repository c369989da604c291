// A stand-in for the nend SDK's NendAdNativeMediaView (the SDK is not served): an empty frame that
// keeps its listener and media and plays nothing.
package net.nend.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NendAdNativeMediaView extends FrameLayout {
    private NendAdNativeMediaStateListener listener;
    private NendAdNativeVideo media;

    public NendAdNativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaStateListener(NendAdNativeMediaStateListener listener) {
        this.listener = listener;
    }

    public void setMedia(NendAdNativeVideo media) {
        this.media = media;
    }
}

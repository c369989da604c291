package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The ad in the landscape button bar of the older main screen. Like the app's other ad stand-ins
 * it never fills: its contents are an empty frame.
 */
public class HubButtonController {
    private View contents;

    public void load(Context context) {
        contents = new FrameLayout(context);
    }

    public View getContents() {
        return contents;
    }

    public void destroy() {
        contents = null;
    }
}

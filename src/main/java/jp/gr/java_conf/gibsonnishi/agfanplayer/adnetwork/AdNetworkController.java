package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.app.Activity;
import android.content.Context;

import jp.tjkapp.adfurikunsdk.j_2;

/**
 * The drawer's native ad of the older main screen. Like the app's other ad stand-ins it never
 * fills: the callback is never called, there is no ad listener, and the ad menu entry does
 * nothing.
 */
public class AdNetworkController {

    /** Called when the native ad has loaded. */
    public interface Callback {
        void onLoaded();
    }

    public AdNetworkController(Activity activity, Callback callback) {
    }

    public j_2.c getAdListener() {
        return null;
    }

    public void onMenuSelected(Context context) {
    }

    public void destroy() {
    }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.app.Activity;
import android.content.Context;

import jp.tjkapp.adfurikunsdk.j_2;

/**
 * The ad behind the drawer's ad row (DrawerMenuItems.AD_SETTINGS). Its ads came from the ADFURIKUN
 * SDK, which is not available, so there is never an ad: the row keeps its own text and a click on
 * it does nothing, and the older main screen's callback is never called.
 */
public class AdNetworkController {

    /** Called when the native ad has loaded. */
    public interface Callback {
        void onLoaded();
    }

    public AdNetworkController(Activity activity, Callback callback) {
    }

    /** The native ad the drawer's ad row shows; null while there is none. */
    public j_2.c getAdListener() {
        return null;
    }

    public void onMenuSelected(Context context) {
    }

    public void destroy() {
    }
}

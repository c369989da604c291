package lib.app.core.common.base.network;

import android.content.Context;

import app.lib.core.common.base.util.ToastUtils;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Network notices of the older Java screens.
 */
public class NetworkChecker {
    /** Tells the user the device is offline. */
    public static void notifyOffline(Context context) {
        ToastUtils.show(context, R.string.dialog_no_internet);
    }
}

package app.lib.core.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.provider.Settings;

import jp.gr.java_conf.gibsonnishi.logger.Logger;

/**
 * Small checks of the older Java views. Their imports of AppUtils under other package names point
 * here.
 */
public class AppUtils {
    private static long lastClick;

    /** False for a click within 100 ms of the last allowed one, as with setSafeClickListener. */
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 100) {
            return false;
        }
        lastClick = now;
        return true;
    }

    /** True when the context is, or wraps, an Activity that is finishing or destroyed. */
    public static boolean isContextDestroyed(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /** The same check under the name that InformationFragment calls. */
    public static boolean canClick() {
        return isClickAllowed();
    }

    public static void reportError(String message, Throwable e) {
        Logger.e(message, e);
    }

    /** True when the app may draw over other apps. */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}

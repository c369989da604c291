package app.lib.core.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;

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
}

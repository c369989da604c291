package app.lib.core.common.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the older Java screens; the last one shown can be cancelled. Their imports of
 * ToastUtils under other package names point here.
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(Context context, int resId) {
        toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, String text) {
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastLong(Context context, int resId) {
        toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}

package app.lib.core.common.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the older Java screens. Their imports of ToastUtils under other package names
 * point here.
 */
public class ToastUtils {
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

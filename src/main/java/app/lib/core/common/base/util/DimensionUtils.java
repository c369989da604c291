package app.lib.core.common.base.util;

import android.app.Activity;
import android.util.DisplayMetrics;

import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppPreferences2;

/**
 * Screen checks of the older Java screens (their dp-to-px calls use activity_ktx's dp2PxInt).
 */
public class DimensionUtils {
    /** Overlay width in px of each resolution choice (0 low, 1 mid, 2 high). */
    private static final int[] OVERLAY_WIDTHS = {384, 640, 960};

    /** True when the overlay width of the stored resolution fits the screen's shorter side. */
    public static boolean isSupported(Activity activity) {
        int resolution = new AppPreferences2(activity).getResolution();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return resolution < 0 || resolution >= OVERLAY_WIDTHS.length
                || OVERLAY_WIDTHS[resolution] <= Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}

package app.lib.core.common.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * WebView presence check for the older Java screens (their WebViewChecker imports point here).
 */
public class WebViewUtils {
    /** True when the device has no WebView. */
    public static boolean isWebViewMissing(Context context) {
        return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }
}

package app.lib.core.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.OrientationManager;
import lib.app.core.common.base.util.OverlayPermissionCallback;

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

    /** Tells the callback whether the overlay permission is now granted. */
    public static void verifyOverlayPermission(Activity activity, OverlayPermissionCallback callback) {
        if (canDrawOverlays(activity)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** Opens the system's battery optimization settings, as BatteryOptimization.requestBatteryOptimizations does. */
    public static void openBatteryOptimizationSettings(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }

    /** The rotation button: switches between portrait and landscape (OrientationManager.changeRotation). */
    public static void setRotationLock(Activity activity, View button) {
        new OrientationManager(activity).changeRotation(activity);
    }

    /**
     * The startup, first-run and update dialogs are the Kotlin main screen's
     * (StartupInformationDialogFragment, UpdateDialogFragment, injected into it), so the older
     * screen shows none: these return false.
     */
    public static boolean showInitialDialog(Activity activity, FragmentManager fragmentManager) {
        return false;
    }

    public static void showStartupDialogs(Activity activity, FragmentManager fragmentManager) {
    }

    public static boolean showUpdateDialog(Activity activity, FragmentManager fragmentManager, int versionCode) {
        return false;
    }

    /** Drops the children of a view group that is going away. */
    public static void releaseView(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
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

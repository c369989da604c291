package lib.app.core.common.base.util;

/**
 * Answer of AppUtils.verifyOverlayPermission: whether the app may now draw over other apps.
 */
public interface OverlayPermissionCallback {
    void onGranted();

    void onDenied();
}

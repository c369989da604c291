/*
 * Runtime permission helpers. Checks go through ContextCompat, and the runtime_permission
 * SharedPreferences file records whether each permission was asked before. isPermanentlyDenied
 * depends on that record, so the caller must store false with firstTimeAskingPermission after
 * asking.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object RuntimePermission {
    /**
     * One preferences file serves all permissions, each stored as a Boolean under its own
     * permission name.
     */
    private const val PREFERENCES_NAME = "runtime_permission"

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Gives the same result as isGranted.
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean = isGranted(context, permission)

    fun isMarshmallowPlus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Opens this app's page in the system settings.
     */
    fun applicationDetailsSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /**
     * Below API 23, permissions are granted at install, so this returns false there.
     */
    fun shouldAskPermission(activity: Activity, permission: String): Boolean =
        isMarshmallowPlus() && !isGranted(activity, permission)

    /**
     * Asked before, not granted, and the system no longer offers a rationale.
     */
    fun isPermanentlyDenied(activity: Activity, permission: String): Boolean =
        shouldAskPermission(activity, permission) && !isFirstTimeAskingPermission(activity, permission) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /**
     * True until firstTimeAskingPermission stores false for this permission.
     */
    fun isFirstTimeAskingPermission(context: Context, permission: String): Boolean =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(permission, true)

    /**
     * apply writes to disk in the background, and a read right after it still sees the new value
     * in memory.
     */
    fun firstTimeAskingPermission(context: Context, permission: String, isFirstTime: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(permission, isFirstTime).apply()
    }
}

/*
 * Runs an action only once a single runtime permission is held. Depending on the API level and the
 * rationale state, it leads the user through the system prompt, an app-supplied rationale, or the
 * app's details settings screen. Both activity-result launchers are registered in property
 * initializers, so the checker must be created before the activity reaches STARTED.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

class RuntimePermissionChecker(
    private val activity: ComponentActivity,
    private val permission: String,
    private val onDenied: ((@JvmSuppressWildcards Boolean, @JvmSuppressWildcards () -> Unit) -> Unit) = { _, _ -> },
    private val onShowRationale: ((@JvmSuppressWildcards (Boolean) -> Unit) -> Unit) = { },
    private val onDisabled: ((@JvmSuppressWildcards () -> Unit) -> Unit) = { }
) {

    // Replaced on every runWithPermission call, so a result always runs the most recent action.
    private var onGranted: () -> Unit = {}

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            onGranted()
        } else {
            // The Boolean tells onDenied whether a rationale would still be shown, and the lambda
            // lets it open settings. launcherDetailsSettings is declared below, but this code
            // reads it only when a result arrives.
            onDenied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
            }
        }
    }

    private val launcherDetailsSettings = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (RuntimePermission.isPermissionGranted(activity, permission)) {
            onGranted()
        } else {
            // After returning from settings still denied, onDenied gets a no-op instead of another
            // settings launch.
            onDenied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) { }
        }
    }

    fun runWithPermission(onGranted: () -> Unit) {
        this.onGranted = onGranted
        if (RuntimePermission.shouldAskPermission(activity, permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android 11, the stored first-time flag is not consulted. Without a
                    // rationale, the system prompt is launched directly.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        launcher.launch(permission)
                    } else {
                        onShowRationale { granted ->
                            if (granted) {
                                launcher.launch(permission)
                            } else {
                                launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
                            }
                        }
                    }
                } else {
                    if (activity.shouldShowRequestPermissionRationale(permission)) {
                        onShowRationale { granted ->
                            if (granted) {
                                launcher.launch(permission)
                            } else {
                                launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
                            }
                        }
                    } else {
                        // Below Android 11, no rationale means either a first request or a
                        // permanent denial. The stored flag decides between them, and it is
                        // cleared before the prompt is launched.
                        if (RuntimePermission.isFirstTimeAskingPermission(activity, permission)) {
                            RuntimePermission.firstTimeAskingPermission(activity, permission, false)
                            launcher.launch(permission)
                        } else {
                            onDisabled {
                                launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
                            }
                        }
                    }
                }
            } else {
                onGranted()
            }
        } else {
            // Already held: the first-time flag is set back to true before the action runs.
            RuntimePermission.firstTimeAskingPermission(activity, permission, true)
            onGranted()
        }
    }
}

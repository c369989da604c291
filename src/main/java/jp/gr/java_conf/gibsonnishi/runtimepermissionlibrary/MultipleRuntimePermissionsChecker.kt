/*
 * Requests several runtime permissions at once for a FragmentActivity, or sends the user to the
 * app details settings when any of them is permanently denied. runWithPermission first stores the
 * result callbacks in the public onAllGranted and onGrantedAndDenied fields, then chooses between
 * launching launcherMultiple and the settings path. Each call overwrites the callbacks stored by
 * the previous call. The three lateinit fields must be assigned before the call.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

class MultipleRuntimePermissionsChecker internal constructor() {

    lateinit var activity: FragmentActivity
    lateinit var launcherMultiple: ActivityResultLauncher<Array<String>>
    lateinit var launcherDetailsSettings: ActivityResultLauncher<Intent>

    fun runWithPermission(vararg permissions: String,
              onAllGranted: (List<Boolean?>) -> Unit,
              onGrantedAndDenied: (Boolean, Map<String, Boolean?>, () -> Unit) -> Unit = noOpOnGrantedAndDenied,
              onDeniedPermanently: () -> Unit = noOpDetailsSettings,
              rationale: PermissionRationale = PermissionRationale.Empty) {
        this.onAllGranted = onAllGranted
        this.onGrantedAndDenied = onGrantedAndDenied

        // Example: if CAMERA and RECORD_AUDIO are passed and only RECORD_AUDIO is permanently
        // denied, any returns true and no request is launched. If no permissions are passed, any
        // is false and an empty array is launched.
        if (!permissions.any {
                RuntimePermission.isPermanentlyDenied(activity, it)
            }) {
            // The spread copies the vararg into a new array for the launcher.
            launcherMultiple.launch(arrayOf(*permissions))
            return
        }


        // onDeniedPermanently
        if (rationale == PermissionRationale.Empty) {
            LaunchDetailsSettingsFromActivity().invoke()
            return
        }

        // Positive button: showAlert calls the trailing lambda with true, which opens settings
        // whatever the flag is. Negative button: the lambda given as onDenied ignores the settings
        // function it receives, so RunWithDetailsSettingsAlt is not run on this path and only
        // onDeniedPermanently is called.
        rationale.showAlert(activity, RunWithDetailsSettingsAlt(), { onDeniedPermanently() }) {
            launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
        }
    }

    private inner class LaunchDetailsSettingsFromActivity: () -> Unit {
        override fun invoke() {
            launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
        }
    }

    /**
     * Launches the permissions held in showRationale on true and opens the settings screen on
     * false.
     */
    private inner class RunWithPermissionResult(
        private val showRationale: Array<String>
    ) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                launcherMultiple.launch(showRationale)
            } else {
                launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
            }
        }
    }

    private inner class RunWithPermissionResultAlt(
        private val showRationale: Array<String>
    ) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                launcherMultiple.launch(showRationale)
            } else {
                launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
            }
        }
    }

    private inner class RunWithDetailsSettings : () -> Unit {
        override fun invoke() {
            launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
        }
    }

    private inner class RunWithDetailsSettingsAlt : () -> Unit {
        override fun invoke() {
            launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(activity))
        }
    }

    private val noOpFunction1: (Function1<*,*>) -> Unit = { }

    private val noOpFunction0: (() -> Unit) -> Unit = { }

    /**
     * Default for onDeniedPermanently, so a negative answer in the rationale dialog then does
     * nothing.
     */
    private val noOpDetailsSettings: () -> Unit = { }

    private val noOpOnAllGranted: (List<Boolean?>) -> Unit = { }

    /**
     * Default for onGrantedAndDenied and initial value of the stored field, used until
     * runWithPermission assigns the caller's callback.
     */
    private val noOpOnGrantedAndDenied: (Boolean, Map<String,Boolean?>, () -> Unit) -> Unit = { _, _, _ -> }

    // The launchers' result callbacks are fixed when they are registered, so the callbacks of the
    // latest request are stored here for them.
    var onAllGranted: (List<Boolean?>) -> Unit = noOpOnAllGranted
    var onGrantedAndDenied: (Boolean, Map<String, Boolean?>, () -> Unit) -> Unit = noOpOnGrantedAndDenied

}

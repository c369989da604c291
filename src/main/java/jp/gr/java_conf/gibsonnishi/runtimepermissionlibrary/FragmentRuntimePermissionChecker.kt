/*
 * Checks one runtime permission for a fragment, then either runs the caller's code or starts a
 * request or the settings screen through the activity result launchers. runWithPermission runs
 * onGranted at once when the permission is held. Otherwise it opens the app details settings,
 * shows the rationale dialog, or launches the request. All four lateinit fields must be assigned
 * before runWithPermission is called, or reading them throws UninitializedPropertyAccessException.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

class FragmentRuntimePermissionChecker internal constructor(){

    lateinit var fragment: Fragment
    lateinit var launcher: ActivityResultLauncher<String>
    lateinit var launcherDetailsSettings: ActivityResultLauncher<Intent>
    lateinit var permission: String

    /**
     * @param onGranted Callback method which indicates that permission is granted
     */
    fun runWithPermission(onGranted: () -> Unit, onDenied: (() -> Unit) -> Unit = noOpFunction0, rationale: PermissionRationale = PermissionRationale.Empty, onAfterSettings: () -> Unit = noOpDetailsSettings) {
        val context = fragment.requireContext()
        if (RuntimePermission.isGranted(context, permission)) {
            onGranted()
            return
        }

        // When RuntimePermission.isMarshmallowPlus() is false, no request is made and the app
        // details settings screen is opened instead.
        if (!RuntimePermission.isMarshmallowPlus()) {
            LaunchDetailsSettingsFromFragment().invoke()
            return
        }

        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after a permanent denial, so both cases skip the rationale and launch the request.
        val isAlwaysDenied = !fragment.shouldShowRequestPermissionRationale(permission)
        // Reached when shouldShowRequestPermissionRationale is true, meaning the system recommends
        // explaining the permission before asking again.
        if (!isAlwaysDenied) {
            // With no rationale there is no dialog, and the permission request is launched directly.
            if (rationale == PermissionRationale.Empty) {
                RunWithPermissionResult(context).invoke(true)
                return
            }

            // showAlert casts the context to FragmentActivity, so the fragment's host must be one.
            // The positive button passes true to RunWithPermissionResultAlt, which launches the
            // request. The negative button hands RunWithDetailsSettings to onDenied, so the caller
            // decides whether the settings screen is opened.
            rationale.showAlert(context, RunWithDetailsSettings(context), onDenied, RunWithPermissionResultAlt(context))
            return
        }

        RunWithPermissionResult(context).invoke(true)
    }

    /**
     * Reads the fragment's context only when invoked, so the fragment must still be attached at
     * that moment.
     */
    private inner class LaunchDetailsSettingsFromFragment: () -> Unit  {
        override fun invoke() {
            launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(fragment.requireContext()))
        }
    }

    /**
     * Launches the request on true and opens the app details settings on false; runWithPermission
     * only ever passes true.
     */
    private inner class RunWithPermissionResult(
        private val context: Context
    ) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                launcher.launch(permission)
            } else {
                launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(context))
            }
        }
    }

    private inner class RunWithPermissionResultAlt(
        private val context: Context
    ) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                launcher.launch(permission)
            } else {
                launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(context))
            }
        }
    }

    private inner class RunWithDetailsSettings(
        private val context: Context
    ) : () -> Unit {
        override fun invoke() {
            launcherDetailsSettings.launch(RuntimePermission.applicationDetailsSettingsIntent(context))
        }
    }

    private val noOpFunction1: (Function1<*,*>) -> Unit = {

    }

    private val noOpFunction0: (() -> Unit) -> Unit = {

    }

    private val noOpDetailsSettings: () -> Unit = { }

    private val noOpOnGranted: () -> Unit = { }

    private val noOpRationale: (Boolean, () -> Unit) -> Unit = {
        _, _ ->
    }

}

/*
 * A Boolean callback that either requests the showRationale permissions again through the
 * checker's multiple-permission launcher or opens the app's details settings. All three lateinit
 * fields must be assigned before invoke is called.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.content.Context

internal class RunWithPermissionResult : (Boolean) -> Unit {
    internal lateinit var context: Context
    internal lateinit var checker: FragmentMultipleRuntimePermissionsChecker
    internal lateinit var showRationale: Array<String>

    override fun invoke(it: Boolean) {
        // For example, true with an array holding one permission name asks for that permission
        // again, while false sends the user to settings instead.
        if (it) {
            checker.launcherMultiple.launch(showRationale)
        } else {
            checker.launcherDetailsSettings.launch(
                RuntimePermission.applicationDetailsSettingsIntent(context)
            )
        }
    }
}

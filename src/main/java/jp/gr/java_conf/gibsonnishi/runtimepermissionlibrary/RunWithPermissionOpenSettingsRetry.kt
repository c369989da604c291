/*
 * A zero-argument callback that builds the details-settings intent from its own context and
 * launches it through the checker's settings launcher. Both lateinit fields must be set before
 * invoke is called.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.content.Context

internal class RunWithPermissionOpenSettingsRetry : () -> Unit {
    internal lateinit var context: Context
    internal lateinit var checker: FragmentMultipleRuntimePermissionsChecker

    override fun invoke() {
        checker.launcherDetailsSettings.launch(
            RuntimePermission.applicationDetailsSettingsIntent(context)
        )
    }
}

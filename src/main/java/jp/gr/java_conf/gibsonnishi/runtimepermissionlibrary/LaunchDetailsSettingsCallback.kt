/*
 * When invoked, it opens the app's details-settings intent through the checker's settings
 * launcher. The intent is built from the checker fragment's context, and requireContext throws if
 * that fragment is not attached.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

internal class LaunchDetailsSettingsCallback : () -> Unit {
    internal lateinit var checker: FragmentMultipleRuntimePermissionsChecker

    override fun invoke() {
        checker.launcherDetailsSettings.launch(
            RuntimePermission.applicationDetailsSettingsIntent(checker.fragment.requireContext())
        )
    }
}

/*
 * Holds the fragment and the two activity-result launchers that the callback classes read. All
 * three are lateinit, so they must be assigned before any callback runs, or an
 * UninitializedPropertyAccessException is thrown.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

class FragmentMultipleRuntimePermissionsChecker {
    internal lateinit var fragment: Fragment
    internal lateinit var launcherMultiple: ActivityResultLauncher<Array<String>>
    internal lateinit var launcherDetailsSettings: ActivityResultLauncher<Intent>
}

/*
 * Helpers that look up fragments by tag and show a DialogFragment at most once per tag, choosing
 * the commit path from the manager's state.
 */
package jp.gr.java_conf.gibsonnishi.fragment_ktx

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun FragmentManager.existByTag(tag: String): Boolean {
    return findFragmentByTag(tag) != null
}

/**
 * $tag と同じTagのDialogFragmentがあるか検索します
 * 見つからないか、見つかったもののDialogがnullである場合にこのDialogFragmentを表示します
 */
fun DialogFragment.safeSingleShow(activity: FragmentActivity, tag: String) {
    val manager = activity.supportFragmentManager
    // A tag match that is not a DialogFragment, or one whose dialog is null, counts as absent and
    // lets this dialog be shown.
    val dialog = manager.findFragmentByTag(tag).takeIf { it is DialogFragment }
        ?.let { it as DialogFragment }
        ?.dialog

    if (dialog == null) {
        if (manager.isDestroyed) {
            return
        }
        // After state is saved, showNow would throw, so the dialog is added in a transaction that
        // allows state loss.
        if (manager.isStateSaved) {
            manager.beginTransaction().run {
                add(this@safeSingleShow, tag)
                commitNowAllowingStateLoss()
            }
        } else {
            showNow(manager, tag)
        }
    }
}

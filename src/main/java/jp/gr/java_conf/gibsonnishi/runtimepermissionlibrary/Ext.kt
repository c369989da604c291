/*
 * Shows a DialogFragment under a tag at most once. It skips the call when a dialog with that tag
 * is already showing or the manager is destroyed. After the state is saved, it adds the fragment
 * with a state-loss-tolerant commit instead of showing it.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

internal fun DialogFragment.safeSingleShow(activity: FragmentActivity, tag: String) {
    val fm = activity.supportFragmentManager
    // The safe cast yields null when no fragment has the tag or the tagged fragment is not a
    // DialogFragment, so the check below lets the show go ahead.
    val existingDialog = fm.findFragmentByTag(tag) as? DialogFragment
    // すでに同一タグのダイアログが画面上にいれば何もしない →「単発」保証
    if (existingDialog?.dialog != null) return
    // アクティビティが破棄済みなら開けない
    if (fm.isDestroyed) return

    if (fm.isStateSaved) {
        // 状態保存後に show を呼ぶと落ちるのでコミットで安全に add
        fm.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
    } else {
        showNow(fm, tag)
    }
}

/*
 * Defines a sealed set of typed flux actions for the auto-off timer: a result message text plus
 * Boolean flags for cancellation, progress and notify state.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff

import jp.gr.java_conf.gibsonnishi.flux.Action

sealed class TimerAction<T : Any> : Action<T> {
    class ResultMessage(override val data: String) : TimerAction<String>()
    class CancelledAutoOff(override val data: Boolean) : TimerAction<Boolean>()
    class CalcProgress(override val data: Boolean) : TimerAction<Boolean>()
    class CheckNotifyDialog(override val data: Boolean) : TimerAction<Boolean>()
}

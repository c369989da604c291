/*
 * Turns timer requests from the auto-off screen into TimerAction events. Each public method calls
 * AutoOffTimerScheduler, mostly inside a coroutine on actionCreatorScope, and then pushes the
 * outcome through TimerDispatcher, which the view collects. Both scheduling paths set the
 * notify-dialog flag before the worker. The remaining-time path raises the progress flag and
 * lowers it again, on its error path as well.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger

class TimerActionCreator(
    private val dispatcher: TimerDispatcher,
    private val autoOffTimerScheduler: AutoOffTimerScheduler
) : ActionCreator() {

    // ---------------------------------------------------
    // Timerのキャンセル
    // ---------------------------------------------------
    fun cancel() {
        // The scheduler's cancel result is passed on unchanged inside CancelledAutoOff; a failure
        // is only logged, so no action is dispatched then.
        actionCreatorScope.launchBy(onError = { Logger.e(it) }) {
            val result = autoOffTimerScheduler.cancel()
            dispatcher.dispatch(TimerAction.CancelledAutoOff(result))
        }
    }

    // ---------------------------------------------------
    // Progress非表示
    // ---------------------------------------------------
    fun dismissProgress() {
        // Dispatched directly, without a coroutine; it only resets the progress state to hidden.
        dispatcher.dispatch(TimerAction.CalcProgress(false))
    }

    // ---------------------------------------------------
    // 入力された時間（分）でTimerを設定
    // ---------------------------------------------------
    fun fetchDesignatedAutoOffTime(timeText: String, showNotifyDialog: Boolean) {
        // The error block also covers text that toInt cannot parse, such as "abc" or a number too
        // large for Int, and reports the failure message instead of setting a timer.
        actionCreatorScope.launchBy(onError = {
            Logger.e(it)
            dispatcher.dispatch(TimerAction.ResultMessage(autoOffTimerScheduler.failedMessage()))
        }) {

            // 時間の入力チェック
            if (timeText.isNullOrEmpty() or (timeText == "0")) {
                // Only empty text and a literal "0" are rejected here; values such as "00" or "-5"
                // pass this check and reach toInt.
                dispatcher.dispatch(TimerAction.ResultMessage(autoOffTimerScheduler.failedMessage()))
                return@launchBy
            }

            // 文字情報のconvert
            val time =
                timeText.toInt() * 60000L//入力されたのは「分」なので「ミリ秒」に変換

            autoOffTimerScheduler.setShowDialog(showNotifyDialog)
            autoOffTimerScheduler.setWorker(time)

            // Example: "15" becomes 15 × 60000 = 900000 ms, and the same millisecond value goes to
            // the success message.
            dispatcher.dispatch(TimerAction.ResultMessage(autoOffTimerScheduler.successMessage(time)))

        }
    }

    // ---------------------------------------------------
    // 現在の終了予定時刻までの残り時間でTimerを設定
    // ---------------------------------------------------
    fun fetchScheduleAutoOffTime(showNotifyDialog: Boolean) {
        // Progress is reset on failure too, so the indicator raised below does not stay shown.
        actionCreatorScope.launchBy(onError = {
            Logger.e(it)
            dispatcher.dispatch(TimerAction.CalcProgress(false))
            dispatcher.dispatch(TimerAction.ResultMessage(autoOffTimerScheduler.failedMessage()))
        }) {
            dispatcher.dispatch(TimerAction.CalcProgress(true))

            // Example: an end time 30 minutes after now gives 1800000 ms, which is used as the
            // worker delay.
            val remainingTime: Long =
                autoOffTimerScheduler.getCurrentEndTime() - System.currentTimeMillis()

            if (remainingTime > 0) {

                autoOffTimerScheduler.setShowDialog(showNotifyDialog)
                autoOffTimerScheduler.setWorker(remainingTime)

                // 結果を返す
                dispatcher.dispatch(TimerAction.ResultMessage(autoOffTimerScheduler.successMessage(remainingTime)))

            } else {
                // Reached when the end time equals now or already lies in the past.
                dispatcher.dispatch(TimerAction.ResultMessage(autoOffTimerScheduler.offHoursMessage()))
            }

            // Runs after both branches, so progress is hidden whether or not a timer was set.
            dispatcher.dispatch(TimerAction.CalcProgress(false))

        }
    }

}

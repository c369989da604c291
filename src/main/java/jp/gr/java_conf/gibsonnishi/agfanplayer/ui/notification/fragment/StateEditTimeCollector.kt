/*
 * Turns each loaded schedule entity into the text shown in the edit field for its notification
 * timing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.FlowCollector

class StateEditTimeCollector(private val collector: FlowCollector<String>) :
    FlowCollector<NotificationEditAction<*>> {
    override suspend fun emit(value: NotificationEditAction<*>) {
        value as NotificationEditAction.LoadEntity

        // 正の値はミリ秒から分に変換する
        val minute = if (value.data.timeMargin > 0) {
            // Integer division truncates; for example, 150000 ms becomes 2 minutes.
            value.data.timeMargin / 60 / 1000
        } else {
            // Zero and negative values pass through unchanged.
            value.data.timeMargin
        }
        collector.emit(minute.toString())
    }
}

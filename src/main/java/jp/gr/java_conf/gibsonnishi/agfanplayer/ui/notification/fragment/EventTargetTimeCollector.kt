/*
 * Unwraps each target-time load action into its String payload and passes it to the wrapped
 * collector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.FlowCollector

class EventTargetTimeCollector(private val collector: FlowCollector<String>) :
    FlowCollector<NotificationEditAction<*>> {
    override suspend fun emit(value: NotificationEditAction<*>) {
        // Other action types throw ClassCastException here.
        value as NotificationEditAction.LoadTargetTime
        collector.emit(value.data)
    }
}

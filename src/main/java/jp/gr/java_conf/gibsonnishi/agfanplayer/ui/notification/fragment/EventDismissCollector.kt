/*
 * Unwraps each dismiss action into its Boolean payload and forwards it to the wrapped downstream
 * collector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.FlowCollector

class EventDismissCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<NotificationEditAction<*>> {
    override suspend fun emit(value: NotificationEditAction<*>) {
        // Any other action type throws ClassCastException here.
        value as NotificationEditAction.Dismiss
        collector.emit(value.data)
    }
}

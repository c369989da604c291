/*
 * Forwards the Boolean payload of each registration-button action downstream, so the button's
 * enabled state follows the dispatched actions.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.FlowCollector

class StateEnableRegistrationButtonCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<NotificationEditAction<*>> {
    override suspend fun emit(value: NotificationEditAction<*>) {
        // Other action types throw ClassCastException.
        value as NotificationEditAction.EnableRegistrationButton
        collector.emit(value.data)
    }
}

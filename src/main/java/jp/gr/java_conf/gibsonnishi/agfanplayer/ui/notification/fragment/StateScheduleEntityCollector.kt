/*
 * Extracts the schedule entity from each load-entity action and emits it unchanged to the wrapped
 * downstream collector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity

import kotlinx.coroutines.flow.FlowCollector

class StateScheduleEntityCollector(private val collector: FlowCollector<NotificationScheduleEntity>) :
    FlowCollector<NotificationEditAction<*>> {
    override suspend fun emit(value: NotificationEditAction<*>) {
        // A non-LoadEntity action throws ClassCastException here.
        value as NotificationEditAction.LoadEntity
        collector.emit(value.data)
    }
}

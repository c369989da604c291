/*
 * Exposes an edit-action stream as a stream of schedule entities; every collect call runs the
 * source through a new StateScheduleEntityCollector, so collectors share no state.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateScheduleEntityFlow(private val source: Flow<NotificationEditAction<*>>) : Flow<NotificationScheduleEntity> {
	override suspend fun collect(collector: FlowCollector<NotificationScheduleEntity>) {
		source.collect(StateScheduleEntityCollector(collector))
	}
}

/*
 * Adapts a stream of edit actions into a Boolean stream by collecting the source through an
 * EventDismissCollector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventDismissFlow(private val source: Flow<NotificationEditAction<*>>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		source.collect(EventDismissCollector(collector))
	}
}

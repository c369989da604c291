/*
 * Turns a stream of edit actions into a String stream; each collection runs the source through a
 * fresh EventTargetTimeCollector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventTargetTimeFlow(private val source: Flow<NotificationEditAction<*>>) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(EventTargetTimeCollector(collector))
	}
}

/*
 * Turns an edit-action stream into summary text, giving each collection a
 * StateEntityMessageCollector that also holds the store for its resourceProvider.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateEntityMessageFlow(private val source: Flow<NotificationEditAction<*>>, private val store: NotificationEditStore) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(StateEntityMessageCollector(collector, store))
	}
}

/*
 * Maps an edit-action stream to edit-field text by collecting the source with a new
 * StateEditTimeCollector each time.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateEditTimeFlow(private val source: Flow<NotificationEditAction<*>>) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(StateEditTimeCollector(collector))
	}
}

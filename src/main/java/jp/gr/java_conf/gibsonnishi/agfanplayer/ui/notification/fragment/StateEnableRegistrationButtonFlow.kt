/*
 * Exposes an edit-action stream as the registration button's Boolean state, collecting the source
 * through a fresh StateEnableRegistrationButtonCollector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateEnableRegistrationButtonFlow(private val source: Flow<NotificationEditAction<*>>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		source.collect(StateEnableRegistrationButtonCollector(collector))
	}
}

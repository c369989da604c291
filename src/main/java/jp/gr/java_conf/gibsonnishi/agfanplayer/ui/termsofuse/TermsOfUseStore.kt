/*
 * Maps each of the dispatcher's three flows to its data payload, and passes the clear signal on to
 * the action creator when the store is cleared.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse

import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.map

class TermsOfUseStore(dispatcher: TermsOfUseDispatcher, val actionCreator: TermsOfUseActionCreator) : Store() {

    /**
     * Flow.map is lazy, so the dispatcher is only read once something collects these flows.
     */
    val stateTermsRead = dispatcher.onTermsRead.map { it.data }
    val stateErrorMessage = dispatcher.onErrorMessage.map { it.data }
    val eventFinish = dispatcher.onFinish.map { it.data }

    override fun onCleared() {
        super.onCleared()
        actionCreator.onCleared()
    }

}

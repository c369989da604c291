/*
 * Holds one flow per terms-of-use action, with a dispatch overload per action type that pushes the
 * action into its flow. TermsRead and ErrorMessage are kept as current state, while Finish goes
 * through a shared flow.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.flow.MutableUninitializedStateFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.UninitializedStateFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.asUninitializedStateFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class TermsOfUseDispatcher : Dispatcher() {
    /**
     * Starts as not read, so observers see false and the agree button stays disabled until the
     * page end is reached.
     */
    private val dispatcherTermsRead: MutableStateFlow<TermsOfUseAction.TermsRead> = dispatcherStateFlow(
        TermsOfUseAction.TermsRead(false)
    )
    val onTermsRead: StateFlow<TermsOfUseAction.TermsRead> = dispatcherTermsRead.asStateFlow()
    fun dispatch(action: TermsOfUseAction.TermsRead) {
        dispatcherTermsRead.tryEmit(action)
    }

    /**
     * Created without an initial value, so its first value comes from fetchWebViewErrorMessage.
     */
    private val dispatcherErrorMessage: MutableUninitializedStateFlow<TermsOfUseAction.ErrorMessage> =
        dispatcherStateFlow<TermsOfUseAction.ErrorMessage>()
    val onErrorMessage: UninitializedStateFlow<TermsOfUseAction.ErrorMessage> =
        dispatcherErrorMessage.asUninitializedStateFlow()
    fun dispatch(action: TermsOfUseAction.ErrorMessage) {
        dispatcherErrorMessage.tryEmit(action)
    }

    private val dispatcherFinish: MutableSharedFlow<TermsOfUseAction.Finish> =
        dispatcherSharedFlow<TermsOfUseAction.Finish>()
    /**
     * Exposed as a SharedFlow rather than a StateFlow, so there is no current value to read.
     */
    val onFinish: SharedFlow<TermsOfUseAction.Finish> = dispatcherFinish.asSharedFlow()
    fun dispatch(action: TermsOfUseAction.Finish) {
        dispatcherFinish.tryEmit(action)
    }
}

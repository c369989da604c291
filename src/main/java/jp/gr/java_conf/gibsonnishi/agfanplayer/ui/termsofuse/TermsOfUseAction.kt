/*
 * Declares the three action types of the terms-of-use screen, each carrying its payload in data
 * for the dispatcher.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse

import jp.gr.java_conf.gibsonnishi.flux.Action

sealed class TermsOfUseAction<T> : Action<T> {
    class TermsRead(override val data: Boolean) : TermsOfUseAction<Boolean>()
    class ErrorMessage(override val data: String) : TermsOfUseAction<String>()
    class Finish(override val data: Boolean) : TermsOfUseAction<Boolean>()
}

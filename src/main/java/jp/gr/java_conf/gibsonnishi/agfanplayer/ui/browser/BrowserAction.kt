/*
 * Base type for the browser screen's actions, covariant in payload T.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser

import jp.gr.java_conf.gibsonnishi.flux.Action

abstract class BrowserAction<out T> : Action<T>

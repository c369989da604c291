/*
 * The browser screen's own Dispatcher subclass, adding nothing to the base.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher

class BrowserDispatcher : Dispatcher()

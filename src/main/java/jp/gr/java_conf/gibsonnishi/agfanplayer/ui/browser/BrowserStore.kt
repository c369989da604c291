/*
 * The browser screen's Store, exposing the action creator that onCreate uses.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser

import jp.gr.java_conf.gibsonnishi.flux.Store

class BrowserStore(val actionCreator: BrowserActionCreator) : Store()

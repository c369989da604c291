/*
 * IOException with no message or cause and no data of its own.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception

import java.io.IOException

class HttpResponseCodeException : IOException() {
}

/*
 * Function object that passes each argument unchanged to the wrapped responseFunc.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext

internal class ResponseForwarder(
    private val responseFunc: (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        responseFunc(data)
    }
}

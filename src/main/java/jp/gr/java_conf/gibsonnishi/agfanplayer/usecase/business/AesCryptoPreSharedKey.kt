/*
 * Declares an empty class whose only member is an empty companion object.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

class AesCryptoPreSharedKey {

    companion object
}

/*
 * Returns the signature hash that PkgCert.hash yields for a package name, passing the nullable
 * context unchanged.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.Context

import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PkgCert

class SecureBase(private val context: Context?) {

    /**
     * 指定パッケージの署名ハッシュを取得する
     */
    fun getSig(pkg: String): String? {
        return PkgCert.hash(context, pkg)
    }
}

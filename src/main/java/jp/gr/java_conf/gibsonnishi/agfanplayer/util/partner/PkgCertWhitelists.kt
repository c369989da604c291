/*
 * Maps each package name to one expected digest. test computes the installed package's digest
 * again with PkgCert and compares the two.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner

import android.content.Context

/**
 * パッケージ名と証明書の SHA-256 ダイジェストの組を保持し、インストール済みのパッケージと照合する。
 */
class PkgCertWhitelists {
    private val whitelists = mutableMapOf<String, String>()

    /**
     * @param sha256 16進のダイジェスト。空白とコロンは除かれ、大文字として比べる
     */
    fun add(pkgName: String, sha256: String): Boolean {
        // Adding the same package again replaces its digest. For example, "ab:cd ef" is stored as
        // "ABCDEF".
        whitelists[pkgName] = sha256.replace(" ", "").replace(":", "").uppercase()
        return true
    }

    fun test(ctx: Context, pkgName: String): Boolean {
        val correctHash = whitelists[pkgName] ?: return false
        return correctHash == PkgCert.hash(ctx, pkgName)
    }
}

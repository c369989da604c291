package jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner

import android.content.Context

import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * 呼び出されるアプリの署名情報（証明書のダイジェスト）チェックを行う（複数同時管理対応版）。
 *
 * 同一パッケージ名と証明書の複数管理に対応させ、これを利用するAPKは
 * 複数の署名情報による改ざんチェックが可能になる。
 */
class MultiPkgCertWhitelist {
    private val whitelists = mutableListOf<PkgCertWhitelists>()

    /**
     * ホワイトリストの追加を行う。
     *
     * @param pkgName
     * パッケージ名
     * @param sha256
     * SHA-256でハッシュ化した証明書
     * @return 常に true
     */
    fun add(pkgName: String, sha256: String): Boolean {
        // Each pair gets its own PkgCertWhitelists, so a caller passes if any one registered pair
        // matches.
        val pkgCertWhitelists = PkgCertWhitelists()
        pkgCertWhitelists.add(pkgName, sha256)
        whitelists.add(pkgCertWhitelists)
        return true
    }

    /**
     * ホワイトリストの証明書のダイジェストを利用して呼び出し元の評価を行う。
     *
     * @param ctx
     * コンテキスト
     * @param pkgName
     * 呼び出し元のパッケージ名
     * @return 許可されていれば `true`
     */
    fun test(ctx: Context, pkgName: String): Boolean {
        // Stops at the first match. With nothing added, the loop is skipped and the result is
        // false.
        for (list in whitelists) {
            if (list.test(ctx, pkgName)) {
                Logger.d("test match")
                return true
            } else {
                Logger.d("test mismatch")
            }
        }
        Logger.d("all mismatch")
        return false
    }
}

/*
 * Reads the signing certificates of an installed package and turns the single signer's certificate
 * into an uppercase hex SHA-256 string for comparison.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import java.security.MessageDigest

/**
 * パッケージの署名証明書の SHA-256 ダイジェストを求める。
 */
object PkgCert {

    /**
     * @return 証明書の SHA-256 を大文字16進で。パッケージが無い、または署名者が1つでなければ null
     */
    fun hash(ctx: Context?, pkgName: String): String? {
        if (ctx == null) return null
        return try {
            // From API 28, apkContentsSigners lists the current signers; older releases use the
            // deprecated signatures field.
            val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ctx.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                ctx.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures
            }
            if (signatures == null || signatures.size != 1) return null
            // %02X gives two digits per byte, so 0x0A becomes "0A" and the 32-byte digest becomes
            // 64 characters.
            MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())
                .joinToString("") { "%02X".format(it) }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}

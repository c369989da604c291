/*
 * Groups small static helpers that the SDK's other classes call, and none of them keep any state
 * between calls. Stream closing swallows failures. The text helpers turn null or blank input into
 * an empty string, as do failed JSON or hashing work, while the Base64 image decoder returns null
 * instead. The remaining helpers answer device questions, such as network reachability,
 * dp-to-pixel scale and display metrics, or format data, such as stack traces and SHA-1 hex
 * digests. Only some functions carry @JvmStatic, so only those can be called from Java without
 * going through INSTANCE.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.jvm.JvmStatic
import org.json.JSONObject

internal object GlossomAdsUtils {
    @JvmStatic
    fun close(out: FileOutputStream?) {
        // A null stream is skipped by the safe call, and a failing close is only printed, so
        // callers can use these overloads in finally blocks without a second try.
        try {
            out?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun close(inputStream: InputStream?) {
        try {
            inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun close(out: OutputStream?) {
        try {
            out?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun close(reader: Reader?) {
        try {
            reader?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun decode(value: String?): String {
        // Null, empty or whitespace-only input returns "" before the decoder runs, and "a%20b"
        // decodes to "a b".
        if (value.isNullOrBlank()) return ""

        return try {
            URLDecoder.decode(value, "UTF-8")
        } catch (ignored: UnsupportedEncodingException) {
            ""
        }
    }

    @JvmStatic
    fun decode64(value: String?): String {
        if (value.isNullOrBlank()) return ""

        return try {
            // NO_WRAP is passed, and any decoding failure, such as invalid Base64, yields ""
            // rather than an exception.
            String(android.util.Base64.decode(value, android.util.Base64.NO_WRAP), java.nio.charset.StandardCharsets.UTF_8)
        } catch (ignored: Exception) {
            ""
        }
    }

    @JvmStatic
    fun encode(value: String?): String {
        if (value.isNullOrBlank()) return ""

        return try {
            // This is form encoding, so "a b" becomes "a+b" and not "a%20b".
            URLEncoder.encode(value, "UTF-8")
        } catch (ignored: UnsupportedEncodingException) {
            ""
        }
    }

    @JvmStatic
    fun getJsonString(params: HashMap<String, String>?): String {
        // A null or empty map returns "" and not "{}".
        if (params == null || params.isEmpty()) return ""

        return try {
            val obj = JSONObject()
            params.keys.forEach {
                obj.put(it, params[it])
            }
            obj.toString()
        } catch (e: Exception) {
            LogUtil.detail_e("adfurikun", "*****error is ${e.message}")
            ""
        }
    }

    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        context ?: return false

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Below Android 10 the older NetworkInfo flag is used. From Android 10 on, the result is
        // true only when the active network has a Wi-Fi, cellular or VPN transport, so, for
        // example, an Ethernet-only network returns false.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            cm.activeNetworkInfo?.isConnected ?: false
        } else {
            // When the active network has no capabilities object, the method reports not
            // connected.
            val nwc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            nwc.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
        }
    }

    @JvmStatic
    fun printStackTrace(e: Exception): String {
        val sw = StringWriter()
        // The trace is printed into an in-memory writer, and the flush makes sure it is all in the
        // buffer before toString reads it.
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        pw.flush()
        val stackTrace = sw.toString()
        pw.close()
        return stackTrace
    }

    fun convertDpToPixel(context: Context, dp: Int): Float {
        val resources = context.resources
        // The result is not rounded: 16 dp at density 2.0 gives 32.0f.
        return dp * (resources.displayMetrics.density)
    }

    fun convertToSHA1(text: String): String {
        return try {
            // The digest is taken over the UTF-8 bytes and comes back as 40 lowercase hex
            // characters, or as "" if either exception is thrown.
            val md = java.security.MessageDigest.getInstance("SHA-1")
            md.update(text.toByteArray(charset("UTF-8")))
            toHexString(md.digest())
        } catch (ex: java.security.NoSuchAlgorithmException) {
            ex.printStackTrace()
            ""
        } catch (ex: java.io.UnsupportedEncodingException) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * Each byte becomes two characters, high nibble first. The do-while runs twice (i = 0, then
     * 1), so byte 0xAB gives 10 + 87 = 'a' and then 11 + 87 = 'b'.
     */
    private fun toHexString(data: ByteArray): String {
        val builder = StringBuilder()
        for (b in data) {
            var i = 0
            // The ushr and the mask keep only bits 4 to 7, so the sign extension of a negative
            // byte in toInt() doesn't reach the digit.
            var octet = (b.toInt() ushr 4) and 0xf
            do {
                // 48 is '0', 87 is 'a' - 10: lower-case hex digit
                builder.append((if (octet in 0..9) (octet + 48) else (octet + 87))
                    .toChar()
                )
                octet = (b.toInt() and 0xf)
                i++
            } while (i <= 1)
        }
        return builder.toString()
    }

    fun decodeBase64(input: String?): Bitmap? {
        if (input.isNullOrBlank()) return null

        // Flag 0 is Base64.DEFAULT, and inMutable asks BitmapFactory for a bitmap that can be
        // drawn on. BitmapFactory returns null when the bytes are not an image.
        val decodedByte = android.util.Base64.decode(input, 0)
        return BitmapFactory.decodeByteArray(
            decodedByte, 0, decodedByte.size, BitmapFactory.Options().also { it.inMutable = true})
    }

    fun getScreenSize(context: Context?): DisplayMetrics {
        // With a null context, or when reading the resources throws, the caller gets this new
        // DisplayMetrics, whose size fields are zero.
        val metrics = DisplayMetrics()
        try {
            context?.resources?.displayMetrics?.let { return it }
        } catch (e: Exception) { e.printStackTrace()}

        return metrics
    }

    fun isEmptyCollection(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}

/*
 * Performs one blocking HTTP request with HttpURLConnection and returns the status and raw body as
 * an HttpResponse instead of throwing. An optional JSON object is sent as a UTF-8 body with JSON
 * content headers before connecting. The body comes either strictly from the success stream or
 * from the success stream with a fallback to the error stream, so error responses can still carry
 * a body. Any failure is logged and produces a response with a null body.
 */
package net.nend.android.request

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import net.nend.android.util.Log
import net.nend.android.util.ResultCode
import org.json.JSONObject

internal object HttpClient {

    @JvmStatic
    fun execute(requestUrl: String?, method: String?, jsonObject: JSONObject?, isOnlyUseSuccessStream: Boolean): HttpResponse {
        // Starts at 500, so a failure before the response code is read reports 500; a failure
        // after that keeps the real status.
        var code = 500

        return try {
            val url = URL(requestUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.doInput = true
            connection.useCaches = false

            if (jsonObject != null) {
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")
                connection.doOutput = true
                connection.outputStream?.use { output ->
                    output.write(jsonObject.toString().toByteArray(charset("UTF-8")))
                    output.flush()
                }
            }
            connection.connect()

            code = connection.responseCode
            // With isOnlyUseSuccessStream, an error status makes inputStream throw, and the outer
            // catch then returns a null body; disconnect runs in both cases.
            val entity = try {
                (if (isOnlyUseSuccessStream) connection.inputStream else getInputStreamOrError(connection))
                    ?.use { stream -> StreamReader.readAll(stream) }
            } finally {
                connection.disconnect()
            }

            HttpResponse(code, entity)
        } catch (error: Throwable) {
            Log.error(ResultCode.ERR_HTTP_REQUEST, error)
            HttpResponse(code, null)
        }
    }

    // Falls back to the error stream when the success stream cannot be opened.
    private fun getInputStreamOrError(connection: HttpURLConnection?): InputStream? {
        return runCatching { connection?.inputStream }.getOrElse { connection?.errorStream }
    }

    private object StreamReader {

        fun readAll(input: InputStream?): ByteArray? {
            val stream = ByteArrayOutputStream()
            val data = ByteArray(1024)

            return runCatching {
                var read: Int
                // Reads 1024-byte chunks until read returns -1; an IOException or a null input
                // makes the result null rather than partial bytes.
                while (input!!.read(data).also { read = it } >= 0) {
                    stream.write(data, 0, read)
                }
                stream.toByteArray()
            }.getOrNull()
        }
    }
}

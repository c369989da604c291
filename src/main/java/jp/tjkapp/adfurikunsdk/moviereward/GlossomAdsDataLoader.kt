/*
 * Fetches an HTTP response body as UTF-8 text into a GlossomAdsResponse, building on
 * GlossomAdsLoader. The constructors set the base class's request fields. load passes this
 * instance to the base executor, which supplies the connection that task reads. task stores the
 * body and status, and flags success only for status 200.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection

/**
 * A loader that reads the response body as text.
 */
class GlossomAdsDataLoader : GlossomAdsLoader {

    constructor(listener: OnLoaderFinishListener?,
                url: String?,
                method: HttpMethod,
                readTimeout: Int = 60000,
                connectionTimeout: Int = 60000,
                bodyCompression: Int = 0) : super() {
        mListener = listener
        mUrl = url
        mHttpMethod = method
        mReadTimeout = readTimeout
        mConnectionTimeout = connectionTimeout
        mBodyCompression = bodyCompression
    }

    /**
     * Variant carrying a raw parameter string; it clears mParams and mJsonObject so only
     * mParamsString holds request parameters.
     */
    constructor(listener: OnLoaderFinishListener?,
                url: String?,
                method: HttpMethod,
                paramsString: String?,
                readTimeout: Int = 60000,
                connectionTimeout: Int = 60000,
                bodyCompression: Int = 0) : super() {
        mListener = listener
        mUrl = url
        mHttpMethod = method
        mParamsString = paramsString
        this@GlossomAdsDataLoader.mParams = null
        this@GlossomAdsDataLoader.mJsonObject = null
        mReadTimeout = readTimeout
        mConnectionTimeout = connectionTimeout
        mBodyCompression = bodyCompression
    }

    /**
     * Run the loader.
     */
    fun load(): Boolean {
        // Returns the base executor's result for scheduling this loader.
        return GlossomAdsLoader.executeOnExecutor(this)
    }

    override fun prepare(response: GlossomAdsResponse?) {}

    @Throws(IOException::class)
    override fun task(connection: HttpURLConnection?, response: GlossomAdsResponse?, paramString: String?) {
        var br: BufferedReader? = null
        if (connection != null) {
            try {
                br = BufferedReader(InputStreamReader(connection.inputStream, "UTF-8"))
                // readLine drops line terminators, so lines are joined with no separator: "a\nb"
                // becomes "ab".
                val sb = StringBuilder()

                while (br.readLine()?.apply { sb.append(this) } != null);

                response?.data = sb.toString()
                response?.responseCode = connection.responseCode
                // isSuccess is left untouched for any status other than 200.
                if (response?.responseCode == 200) {
                    response?.isSuccess = true
                }
            } finally {
                // Closes the reader even when reading throws; the IOException still reaches the
                // caller.
                GlossomAdsUtils.close(br)
            }
        }
    }
}

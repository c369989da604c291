/*
 * Loads a native ad through the shared AdLoader2 path, using a parser that records the raw JSON
 * with Analytics and builds a NativeAd2 from it; the result then goes through AdLoader2's asset or
 * content download.
 */
package net.nend.android.loader

import android.content.Context
import net.nend.android.model.NativeAd2
import net.nend.android.promise.Promise
import net.nend.android.request.ApiRequest
import net.nend.android.util.Analytics
import org.json.JSONObject

internal class NativeAdLoader(context: Context?) : AdLoader2(context) {

    private val adDownloader = NativeAdJsonParser()

    fun loadNativeAd(spotId: Int, apiKey: String, mediationName: String?, userId: String?): Promise<NativeAd2> {
        return loadWithDownloader(spotId, apiKey, mediationName, userId, adDownloader)
    }

    class NativeAdJsonParser : ApiRequest.JsonResponseHandler<NativeAd2>() {

        override fun parseJson(json: JSONObject?): NativeAd2 {
            Analytics.track("JsonResponseEvent", json)
            return NativeAd2.create(json)
        }
    }
}

/*
 * Loads an interstitial ad through the shared AdLoader2 path. When a fallback spot id and api key
 * are given, a failed load becomes a full board ad load on that fallback spot. The fallback load
 * wraps the callback-based NendAdFullBoardLoader in a deferred, so both paths return the same
 * Promise type. The optional listener is attached to the full board ad once it loads.
 */
package net.nend.android.loader

import android.content.Context
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import net.nend.android.NendAdFullBoard
import net.nend.android.NendAdFullBoardLoader
import net.nend.android.exception.AdException
import net.nend.android.internal.utilities.video.NendVideoAdClientError
import net.nend.android.model.FullBoardAd
import net.nend.android.promise.Deferred
import net.nend.android.promise.Promise
import net.nend.android.promise.Promises
import net.nend.android.request.ApiRequest
import net.nend.android.util.Analytics
import net.nend.android.util.Downloads
import net.nend.android.util.Log
import org.json.JSONObject

class FullBoardAdLoader(context: Context?) : AdLoader2(context) {

    private val context: Context? = context

    @JvmField
    internal val downloadable: Downloads.Downloadable<FullBoardAd> = JsonParser()

    @JvmOverloads
    fun loadAd(
        spotId: Int,
        apiKey: String,
        mediationName: String?,
        userId: String?,
        fallbackSpotId: Int = 0,
        fallbackApiKey: String? = null,
        listener: NendAdFullBoard.FullBoardAdListener? = null
    ): Promise<FullBoardAd> {
        val video = loadWithDownloader(spotId, apiKey, mediationName, userId, downloadable)

        // Fallback needs both a positive spot id and a non-empty key; isEmpty also treats a null
        // key as empty, so fallbackApiKey is non-null wherever the !! below runs.
        if (fallbackSpotId > 0 && !TextUtils.isEmpty(fallbackApiKey)) {
            // When the interstitial ad fails, a full board ad is loaded instead.
            return video
                .onFailure(::recoverFromError)
                .handle { ad, _ ->
                    if (ad != null) {
                        // recoverFromError turns any failure into a null ad, so handle sees null
                        // after an error and the fallback load runs; a loaded ad passes through
                        // unchanged.
                        Promises.resolved(ad)
                    } else {
                        loadAdInternal(context, fallbackSpotId, fallbackApiKey!!, listener)
                    }
                }
        }
        // Reached only without a usable fallback; the plain load is returned as is.
        Log.i("You can use fallback option at Interstitial Ad. Let's check the wiki.")
        return video
    }

    @VisibleForTesting
    fun loadAdInternal(
        context: Context?,
        spotId: Int,
        apiKey: String,
        listener: NendAdFullBoard.FullBoardAdListener?
    ): Promise<FullBoardAd> {
        // The deferred is settled later by FullBoardLoaderCallback, so the returned promise stays
        // pending until the loader calls back.
        val deferred = Promises.deferred<FullBoardAd>()
        NendAdFullBoardLoader(context, spotId, apiKey).loadAd(
            FullBoardLoaderCallback(listener, deferred)
        )
        return deferred.promise()
    }

    class JsonParser : ApiRequest.JsonResponseHandler<FullBoardAd>() {

        override fun parseJson(json: JSONObject?): FullBoardAd {
            Analytics.track("JsonResponseEvent", json)
            return FullBoardAd.create(json)
        }
    }

    class FullBoardLoaderCallback(
        private val listener: NendAdFullBoard.FullBoardAdListener?,
        private val deferred: Deferred<FullBoardAd>
    ) : NendAdFullBoardLoader.Callback {

        override fun onSuccess(ad: NendAdFullBoard) {
            if (listener != null) ad.setAdListener(listener)
            deferred.resolve(FullBoardAd.create(ad))
        }

        override fun onFailure(error: NendAdFullBoardLoader.FullBoardAdError) {
            // The loader's own error is dropped; every fallback failure surfaces as
            // FAILED_AD_FALLBACK.
            deferred.reject(AdException(NendVideoAdClientError.FAILED_AD_FALLBACK))
        }
    }

    companion object {

        private fun recoverFromError(error: Throwable): FullBoardAd? {
            Log.i("Failed to load Interstitial Ad. Fallback full board ad.")
            return null
        }
    }
}

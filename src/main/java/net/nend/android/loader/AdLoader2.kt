/*
 * Base loader that builds ad requests from spot id, api key and mediation name. It fetches and
 * parses the ad through a supplied downloadable, then downloads the ad's files. loadWithDownloader
 * is the shared path: fetchAd, then response-time tracking, then an asset or content download
 * chosen by whether the ad has a content url.
 */
package net.nend.android.loader

import android.content.Context
import android.text.TextUtils
import net.nend.android.model.Ad
import net.nend.android.promise.Promise
import net.nend.android.request.ApiRequest
import net.nend.android.request.builder.RequestBuilder2
import net.nend.android.util.Analytics
import net.nend.android.util.Downloads

abstract class AdLoader2 constructor(context: Context?) : ApiRequest(context!!) {

    override fun createBuilder(spotId: Int, apiKey: String?, mediationName: String?): RequestBuilder2<*> {
        return AdRequest.Builder()
            .spotId(spotId)
            .apiKey(apiKey)
            .mediationName(mediationName)
    }

    /**
     * Does nothing when the ad has no cache directory path; otherwise it releases the ad from the
     * AdCache registry before deleting its directory.
     */
    fun cacheAd(ad: Ad) {
        if (!TextUtils.isEmpty(ad.cacheDirectoryPath)) {
            AdCache.registry.release(ad)
            settings.deleteDirectory(ad.cacheDirectoryPath)
        }
    }

    protected fun <V : Ad?> loadWithDownloader(
        spotId: Int,
        apiKey: String?,
        mediationName: String?,
        userId: String?,
        downloadable: Downloads.Downloadable<V>
    ): Promise<V> {
        // Fails at once, before any request is made, if the context is gone.
        val context = contextRef.get() ?: throw IllegalStateException("Context is null")
        return fetchAd(spotId, apiKey, mediationName, userId, downloadable)
            .then { ad: V ->
                val diffTime = System.currentTimeMillis() - lastRequestTime
                Analytics.track("ApiResponseTimeEvent", diffTime)
                // A null ad ends the promise with an error instead of starting a download.
                return@then ad?.let {
                    if (TextUtils.isEmpty(it.contentUrl)) {
                        settings.downloadAssets(ad, context)
                    } else {
                        settings.downloadContent(ad, context)
                    }
                } ?: throw IllegalStateException("Response data is null")
            }
    }
}

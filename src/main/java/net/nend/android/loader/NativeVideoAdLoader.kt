/*
 * Loads a native video ad. The request carries recently shown ad ids and the video click option,
 * and the parsed ad's video is downloaded into a directory named by a hash of its url. The ad's
 * image is fetched, or taken from ImageCache. When a fallback spot and key are set, any failure in
 * that chain becomes a plain native ad load through NendAdNativeClient. The setters for fallback,
 * mediation name and user id only store values that load() reads, so they must be called before
 * load() to take effect.
 */
package net.nend.android.loader

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import net.nend.android.NendAdNative
import net.nend.android.NendAdNativeClient
import net.nend.android.NendAdNativeVideo
import net.nend.android.exception.AdException
import net.nend.android.image.ImageCache
import net.nend.android.internal.utilities.video.NendVideoAdClientError
import net.nend.android.model.NativeVideoAd2
import net.nend.android.model.VideoAd
import net.nend.android.promise.Deferred
import net.nend.android.promise.Promise
import net.nend.android.promise.Promises
import net.nend.android.promise.Tuple
import net.nend.android.request.ApiRequest
import net.nend.android.util.Analytics
import net.nend.android.util.Downloads
import net.nend.android.util.Hash
import net.nend.android.util.Log
import net.nend.android.util.UrlImageLoader
import org.json.JSONObject

internal class NativeVideoAdLoader(
    context: Context?,
    private val spotId: Int,
    private val apiKey: String,
    val videoClickOption: NendAdNativeVideo.VideoClickOption
) : ApiRequest(context!!) {

    private var fallbackSpotId: Int = 0
    private var fallbackApiKey: String? = null
    private var mediationName: String? = null
    private var userId: String? = null

    /**
     * Sent with every request through createBuilder and kept in insertion order, oldest first.
     */
    val recentAdIds: ArrayList<Int> = ArrayList()

    private val parser = NativeVideoJsonParser()

    // Keeps only the four most recent ad ids.
    fun addRecentAdId(recentAdId: Int) {
        recentAdIds.add(recentAdId)
        if (recentAdIds.size > 4) {
            // Dropping index 0 removes the oldest id: with [1, 2, 3, 4], adding 5 leaves [2, 3, 4,
            // 5].
            recentAdIds.removeAt(0)
        }
    }

    fun setFallback(spotId: Int, apiKey: String?) {
        this.fallbackSpotId = spotId
        this.fallbackApiKey = apiKey
    }

    fun setMediationName(mediationName: String?) {
        this.mediationName = mediationName
    }

    @VisibleForTesting
    public override fun createBuilder(spotId: Int, apiKey: String?, mediationName: String?): NativeVideoAdRequest.Builder {
        return NativeVideoAdRequest.Builder()
            .spotId(spotId)
            .apiKey(apiKey)
            .mediationName(mediationName)
            .adIds(recentAdIds)
            .videoClickOption(videoClickOption.intValue())
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * Unlike AdLoader2.cacheAd, this only deletes the directory and releases nothing from AdCache.
     */
    fun clearCacheDirectory(ad: NativeVideoAd2) {
        if (!TextUtils.isEmpty(ad.cacheDirectoryPath)) {
            settings.deleteDirectory(ad.cacheDirectoryPath)
        }
    }

    fun load(): Promise<NativeVideoAd2> {
        val video = loadWithDownloader(spotId, apiKey, mediationName, userId, parser)
            .then(::zipWithImage)
        // Both fallback values must be usable; a null key counts as empty, so a zero spot id or a
        // missing key skips the fallback.
        if (fallbackSpotId > 0 && !TextUtils.isEmpty(fallbackApiKey)) {
            // When the video ad fails, a regular native ad is loaded instead.
            return video.onFailure(::recoverFromError)
                .then(::fallbackNativeLoad)
        } else {
            Log.i("You can use fallback option at Native Video Ad. Let's check the wiki.")
        }
        // Without fallback, the tuple from zipWithImage is unwrapped to the ad alone.
        return video.then(::extractAd)
    }

    private fun <V : VideoAd> loadWithDownloader(
        spotId: Int,
        apiKey: String,
        mediationName: String?,
        userId: String?,
        downloadable: Downloads.Downloadable<V>
    ): Promise<V> {
        val context = contextRef.get() ?: throw IllegalStateException("Context is null")
        return fetchAd(spotId, apiKey, mediationName, userId, downloadable)
            .then { ad: V ->
                val diffTime = System.currentTimeMillis() - lastRequestTime
                Analytics.track("ApiResponseTimeEvent", diffTime)
                // Hashing the video url gives the same directory name for the same video, so a
                // repeated ad maps to one directory.
                val dirName = Hash.digest(ad.videoUrl)
                val file = settings.getDirectory(dirName)
                settings.downloadVideo(ad, context, dirName, file)
            }
    }

    private fun fallbackNativeLoad(nativeAds: Tuple<NativeVideoAd2?, Bitmap?>?): Promise<NativeVideoAd2> {
        // A null tuple is what recoverFromError returns after a failure, and it starts the native
        // fallback; otherwise the already loaded video ad is returned.
        return if (nativeAds != null) Promises.resolved(nativeAds.first) else fallbackNativeLoad()
    }

    private fun fallbackNativeLoad(): Promise<NativeVideoAd2> {
        val context = contextRef.get()
        val deferred = Promises.deferred<NativeVideoAd2>()
        // The deferred is settled by NativeLoaderCallback, which wraps the native ad as a
        // NativeVideoAd2 on success.
        NendAdNativeClient(context, fallbackSpotId, fallbackApiKey).loadAd(NativeLoaderCallback(deferred))
        return deferred.promise()
    }

    class NativeLoaderCallback(private val deferred: Deferred<NativeVideoAd2>) : NendAdNativeClient.Callback {

        override fun onSuccess(ad: NendAdNative?) {
            deferred.resolve(NativeVideoAd2.create(ad))
        }

        override fun onFailure(nendError: NendAdNativeClient.NendError?) {
            // The client's error is dropped and replaced by FAILED_AD_FALLBACK.
            deferred.reject(AdException(NendVideoAdClientError.FAILED_AD_FALLBACK))
        }
    }

    class NativeVideoJsonParser : ApiRequest.JsonResponseHandler<NativeVideoAd2>() {

        override fun parseJson(json: JSONObject?): NativeVideoAd2 {
            Analytics.track("JsonResponseEvent", json)
            return NativeVideoAd2.create(json)
        }
    }

    companion object {

        @JvmStatic
        fun loadImage(ad: NativeVideoAd2?): Promise<Bitmap> {
            if (ad == null) {
                return Promises.rejected(AdException(NendVideoAdClientError.FAILED_AD_DOWNLOAD))
            }
            val url = ad.imageUrl
            val cacheImage = ImageCache.get(url)
            // A recycled bitmap can no longer be drawn, so it is treated as a cache miss and
            // downloaded again on the Downloads executor.
            if (cacheImage == null || cacheImage.isRecycled) {
                return Promises.submit(Downloads.getInstance().getExecutor(), UrlImageLoader.create(url)).then { image ->
                    return@then if (image != null) {
                        // Only non-null images are cached; a null result rejects with
                        // FAILED_AD_DOWNLOAD.
                        ImageCache.put(url, image)
                        Promises.resolved(image)
                    } else {
                        Promises.rejected<Bitmap>(AdException(NendVideoAdClientError.FAILED_AD_DOWNLOAD))
                    }
                }
            }
            return Promises.resolved(cacheImage)
        }

        private fun zipWithImage(nativeVideoAd2: NativeVideoAd2?): Promise<Tuple<NativeVideoAd2?, Bitmap?>?> {
            // Pairs the ad with its image so later steps get both; a null ad makes loadImage
            // reject at once.
            return Promises.zip(Promises.resolved(nativeVideoAd2), loadImage(nativeVideoAd2))
        }

        private fun extractAd(tuple: Tuple<NativeVideoAd2?, Bitmap?>?): Promise<NativeVideoAd2> {
            return Promises.resolved(tuple?.first)
        }

        private fun recoverFromError(error: Throwable): Tuple<NativeVideoAd2?, Bitmap?>? {
            Log.i("Failed to load Native Video Ad. Fallback normal Native ad.")
            return null
        }
    }
}

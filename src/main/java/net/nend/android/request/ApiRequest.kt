/*
 * Fetches a video ad in stages: device info is gathered on the shared download executor, the
 * request JSON is then built and serialized on the main looper, and, if the network is active, the
 * ad response is downloaded and parsed back on the executor. Subclasses supply the request builder
 * through createBuilder and a Downloadable that parses the response; JsonResponseHandler is a base
 * for such parsers. The context is held weakly, and fetchAd rejects if it has already been
 * collected. A userFeature set through setUserFeature goes into every later request JSON.
 */
package net.nend.android.request

import android.content.Context
import net.nend.android.NendAdUserFeature
import net.nend.android.exception.AdException
import net.nend.android.model.VideoAd
import net.nend.android.internal.utilities.video.NendVideoAdClientError
import net.nend.android.loader.AdCache
import net.nend.android.promise.MainLooperScheduler
import net.nend.android.promise.Promise
import net.nend.android.promise.Promises
import net.nend.android.request.Request.RequestBuilder2
import net.nend.android.util.Analytics
import net.nend.android.util.Downloads
import net.nend.android.util.Downloads.ContextTask
import net.nend.android.util.Downloads.Downloadable
import net.nend.android.util.Downloads.JsonDownloader
import net.nend.android.util.ResultCode
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService

internal abstract class ApiRequest(context: Context) {

    /**
     * Stays 0 until processJsonResponse starts a download, then holds that moment in wall-clock
     * millis; it is not updated when the network is inactive.
     */
    @JvmField
    protected var lastRequestTime: Long = 0

    @JvmField
    protected var settings: AdCache = AdCache.getInstance(context)
    @JvmField
    protected var contextRef: WeakReference<Context> = WeakReference(context)
    private val sdk = SdkInitializer.getInstance()
    private var userFeature: NendAdUserFeature? = null

    protected abstract fun createBuilder(spotId: Int, apiKey: String?, mediationName: String?): RequestBuilder2<*>

    /**
     * Only the first instance to see an uninitialized SdkInitializer calls initialize; later
     * instances find isInitialized true and skip it.
     */
    init {
        if (!sdk.isInitialized) {
            sdk.initialize(context)
        }
    }

    protected fun <V : VideoAd> fetchAd(
        spotId: Int,
        apiKey: String?,
        mediationName: String?,
        userId: String?,
        downloadable: Downloadable<V>,
    ): Promise<V> {
        // A null here means the weak reference was cleared, so the promise rejects before any
        // tracking, builder creation or network work.
        val context = contextRef.get()
        if (context == null) {
            return Promises.reject(IllegalStateException("Context is null"))
        }
        Analytics.track("ApiKeyEvent", apiKey)

        val service = Downloads.getInstance().executor
        // Device info is produced on the executor, and observeOn schedules the following then
        // steps on the main looper, where the builder is mutated and the JSON is created.
        val mainScheduler = MainLooperScheduler(context.mainLooper)
        // Created before the chain starts, so requestWithBuilder later writes the device info into
        // this same builder's params.
        val builder = createBuilder(spotId, apiKey, mediationName)
        return Promises.async<String>(service, ContextTask(context))
            .observeOn(mainScheduler)
            .then { deviceInfo -> requestWithBuilder(builder, this, context, userId, deviceInfo) }
            .then { json -> processJsonResponse(this, service, downloadable, json) }
    }

    fun setUserFeature(userFeature: NendAdUserFeature?) {
        this.userFeature = userFeature
    }

    /**
     * Combines the builder, the current userFeature, the SDK default settings and userId into one
     * request; a JSONException from serialization becomes a rejected promise instead of being
     * thrown.
     */
    fun requestJson(context: Context?, builder: RequestBuilder2<*>?, userId: String?): Promise<JSONObject> {
        val request = RequestFactory.create(context, builder, userFeature, sdk.defaultSettings(), userId)
        return try {
            Promises.resolve(request.toJson())
        } catch (error: JSONException) {
            Promises.reject(error)
        }
    }

    internal abstract class JsonResponseHandler<V : Any> : Downloadable<V> {
        override val requestUrl: String
            get() = ApiEndpoints.API_NEND2

        /**
         * Null and zero-length bodies both decode to an empty string, so AdException always
         * receives a non-null message.
         */
        private fun decodeBody(entity: ByteArray?): String {
            return entity
                ?.takeIf { it.isNotEmpty() }
                ?.toString(Charsets.UTF_8)
                ?: ""
        }

        @Throws(AdException::class)
        override fun parse(response: HttpResponse): V {
            val code = response.statusCode
            val encoded = decodeBody(response.body)
            // Any status other than the success code raises AdException before JSON parsing; for
            // example, a 500 with an empty body throws AdException(500, "").
            if (ResultCode.SUCCESS.code() != code) {
                throw AdException(code, encoded)
            }

            // Malformed JSON, or a JSONException from parseJson, is rethrown as
            // IllegalArgumentException wrapping that exception's cause, while an AdException from
            // parseJson propagates unchanged.
            return try {
                parseJson(JSONObject(encoded))
            } catch (e: JSONException) {
                throw IllegalArgumentException(e.cause)
            }
        }

        override fun makeResponse(entity: ByteArray): V? {
            return null
        }

        @Throws(AdException::class, JSONException::class)
        protected abstract fun parseJson(json: JSONObject?): V
    }

    private companion object {

        fun requestWithBuilder(
            builder: RequestBuilder2<*>,
            apiRequest: ApiRequest,
            context: Context,
            userId: String?,
            deviceInfo: String,
        ): Promise<JSONObject> {
            builder.params.setDeviceInfo(deviceInfo)
            return apiRequest.requestJson(context, builder, userId)
        }

        fun <V : VideoAd> processJsonResponse(
            apiRequest: ApiRequest,
            service: ExecutorService,
            downloadable: Downloadable<V>,
            json: JSONObject?,
        ): Promise<V> {
            Analytics.track("JsonRequestEvent", json)
            // The network check runs only after the JSON has been built; when it fails, the
            // promise rejects with NETWORK_IS_NOT_ACTIVE and no download starts.
            return if (apiRequest.sdk.isNetworkActive) {
                apiRequest.lastRequestTime = System.currentTimeMillis()
                Promises.async(service, JsonDownloader.create(downloadable, json))
            } else {
                Promises.reject(AdException(NendVideoAdClientError.NETWORK_IS_NOT_ACTIVE))
            }
        }
    }
}

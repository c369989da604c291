/*
 * Copies the tracker's current event into its retry queue with failure details, then tells the
 * tracker a retry was queued. The copy keeps the method, the URL, a non-blank unique id and, for
 * POST, a non-blank body.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import org.json.JSONObject

private class SetRetryEventRunnable(private val retryInterval: Long,
                                    private val lastErrorReason: String?): Runnable {
    private fun HashMap<String, String?>.putAny(key: String, param: Any?) {
        this[key] = param?.toString()
    }
    override fun run() {
        try {
            GlossomAdsEventTracker.mCurrentEvent?.let { event ->
                GlossomAdsEventTracker.mRetryQueue?.let { retryQueue ->
                    val queueParam = hashMapOf<String, String?>()
                    val sendType = event.optString("sendType")
                    val url = event.optString("url")
                    val uniqueId = event.optString("uniqueId")
                    // optString gives an empty string for a missing key, never null.
                    val pramString = event.optString("pramString")

                    queueParam.putAny("sendType", sendType)
                    queueParam.putAny("url", url)
                    uniqueId?.let {
                        if (it.isNotBlank()) {
                            queueParam.putAny("uniqueId", it)
                        }
                    }
                    if (sendType == "POST" && !pramString.isNullOrBlank()) {
                        queueParam.putAny("pramString", pramString)
                    }
                    queueParam.putAny("bodyCompression", GlossomAdsEventTracker.bodyCompression)
                    queueParam.putAny("retry_interval", retryInterval)
                    queueParam.putAny("last_error_reason", lastErrorReason ?: "")
                    // failed_time is in seconds, but next_retry_time is milliseconds plus
                    // retryInterval: at 10000 ms with an interval of 5000, they are "10" and
                    // "15000".
                    queueParam.putAny("failed_time", System.currentTimeMillis() / 1000)
                    queueParam.putAny("next_retry_time", System.currentTimeMillis() + retryInterval)

                    retryQueue.add(JSONObject(queueParam as Map<*, *>))
                    // Reached only after the entry is added; with no current event or no retry
                    // queue, nothing happens.
                    GlossomAdsEventTracker.onRetryQueued()
                }
            }
        } catch (ignored: Exception) {
        }
    }
}

/*
 * Re-queues the tracker's current retry event for another send. For POST it stamps the saved body
 * with the current time and an info event carrying the resend count. It then appends the entry to
 * the send queue and dispatches it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import org.json.JSONArray
import org.json.JSONObject

private class SendResendEventRunnable(private val resendEventCount: Int): Runnable {
    private fun HashMap<String, String?>.putAny(key: String, param: Any?) {
        this[key] = param?.toString()
    }

    override fun run() {
        try {
            GlossomAdsEventTracker.mCurrentRetryEvent?.let { event ->
                GlossomAdsEventTracker.mQueue?.let { queue ->
                    val queueParam = hashMapOf<String, String?>()
                    val sendType = event.optString("sendType")
                    val apiUrl = event.optString("url")
                    var uniqueId = event.optString("uniqueId")
                    // pramString holds the saved POST body as JSON text; a missing key gives an
                    // empty string.
                    val jsonInfoString = event.optString("pramString", "")

                    queueParam.putAny("sendType", sendType)
                    queueParam.putAny("url", apiUrl)
                    if (!uniqueId.isNullOrBlank()) {
                        queueParam.putAny("uniqueId", uniqueId)
                    }

                    // An empty stored body is read as an empty object. A malformed one throws here;
                    // the catch then swallows it, so nothing is queued and dispatchNext is not called.
                    val jsonInfo = if (jsonInfoString.isBlank()) JSONObject() else JSONObject(jsonInfoString)
                    // A JSONObject's text is at least "{}", so every POST gets the timestamps and
                    // the body; other methods drop the body.
                    if (sendType == "POST" && !jsonInfo.toString().isNullOrBlank()) {
                        // sdk_time, sdk_time_ms 設定
                        val now = System.currentTimeMillis()
                        // sdk_time is in seconds and sdk_time_ms in milliseconds of the same
                        // moment; for example, 12345678 ms gives 12345.
                        jsonInfo.put("sdk_time", now / 1000)
                        jsonInfo.put("sdk_time_ms", now)
                        // イベントログを追加
                        var eventJson = JSONObject().apply {
                            put("type", "info")
                            put("ext", JSONObject().apply {
                                put("information_type", "resend_event")
                                put("information", JSONArray().apply {
                                    JSONObject().apply {
                                        put("key", "resend_event_count")
                                        put("value", resendEventCount.toString())
                                    }.let { obj ->
                                        put(obj)
                                    }
                                })
                            })
                        }
                        // Replaces any event field the saved body already had.
                        jsonInfo.put("event", eventJson)
                        queueParam.put("pramString", jsonInfo.toString())
                    }

                    // Read from mCurrentEvent, not from the retry event. A missing key gives -1,
                    // and a non-numeric value throws, so nothing is queued.
                    val retryInterval = GlossomAdsEventTracker.mCurrentEvent?.optString("retry_interval", "-1")?.toLong() ?: -1L
                    queueParam.putAny("bodyCompression", GlossomAdsEventTracker.bodyCompression)
                    queueParam.putAny("retry_interval", retryInterval)

                    // dispatchNext follows only when both a retry event and a queue exist.
                    queue.add(JSONObject(queueParam as Map<*, *>?))

                    // イベント再送
                    GlossomAdsEventTracker.dispatchNext()
                }
            }
        } catch (ignored: Exception) {
        }
    }
}

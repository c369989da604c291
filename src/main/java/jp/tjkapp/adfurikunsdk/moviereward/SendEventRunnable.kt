/*
 * Turns one event request into a flat map of strings, appends it as a JSONObject to the tracker's
 * send queue, and then asks the tracker to dispatch the next entry.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import org.json.JSONObject

private class SendEventRunnable(private val sendType: String,
                                private val url: String?,
                                private val uniqueId: String?,
                                private val paramKey: String?,
                                private val paramValue: String?,
                                private val bodyCompression: Int,
                                private val retryInterval: Long) : Runnable {
    /**
     * Stores the argument's toString, so a bodyCompression of 1 becomes "1"; a null stays null.
     */
    private fun HashMap<String, String?>.putAny(key: String, param: Any?) {
        this[key] = param?.toString()
    }
    override fun run() {
        try {
            GlossomAdsEventTracker.mQueue?.let { queue ->
                val queueParam = hashMapOf<String, String?>()
                queueParam.putAny("sendType", sendType)
                queueParam.putAny("url", url ?: "")
                uniqueId?.let {
                    if (it.isNotBlank()) {
                        queueParam.putAny("uniqueId", it)
                    }
                }
                // The body pair is kept only for POST, and only when both the key and the value
                // are non-blank.
                if (sendType == "POST" && !paramKey.isNullOrBlank() && !paramValue.isNullOrBlank()) {
                    queueParam.putAny(paramKey, paramValue)
                }
                queueParam.putAny("bodyCompression", bodyCompression)
                queueParam.putAny("retry_interval", retryInterval)

                queue.add(JSONObject(queueParam as Map<*, *>))
            }
        } catch (ignored: Exception) {
        }

        // Runs even when the queue is null or building the entry failed.
        GlossomAdsEventTracker.dispatchNext()
    }
}

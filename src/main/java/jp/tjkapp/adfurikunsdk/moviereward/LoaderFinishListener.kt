/*
 * Handles the outcome of one event send for GlossomAdsEventTracker. A success updates the
 * tracker's counters, notifies its listener and advances to the next event. A failure with a URL
 * records the error, then either schedules a retry and advances, or saves the response code and
 * timeout flag to preferences and discards the event. A failure without a URL skips the retry step
 * and advances.
 */
package jp.tjkapp.adfurikunsdk.moviereward

/**
 *  GlossomAdsResponse のコールバックリスナー
 */
private class LoaderFinishListener : GlossomAdsLoader.OnLoaderFinishListener {
    override fun finishLoad(rsp: GlossomAdsResponse?) {
        // A null response reads as a blank URL, code 0, and a send that failed without timing out.
        val apiUrl = rsp?.requestUrl ?: ""
        val responseCode = rsp?.responseCode ?: 0
        val isTimeout = rsp?.isTimeout ?: false
        val isSuccess = rsp?.isSuccess ?: false
        var errorMessage = ""

        if (!apiUrl.isBlank()) {
            // Latency is in seconds: a request started 1500 ms ago gives 1.5.
            GlossomAdsEventTracker.mLastLatency = ((System.currentTimeMillis() - GlossomAdsEventTracker.mStartRequestTime) / 1000.0f)
        }

        // True only when the send succeeded and did not time out.
        if (!(isTimeout || !isSuccess)) {
            if (!apiUrl.isBlank()) {
                GlossomAdsEventTracker.mIncrementCount += 1
                GlossomAdsEventTracker.mLastEventId = GlossomAdsEventTracker.eventId
                GlossomAdsEventTracker.mLastEventType = apiUrl
            }
            GlossomAdsEventTracker.mListener?.let { listener ->
                with(GlossomAdsUtils.decode(apiUrl)) {
                    if (isNotBlank()) {
                        listener.onFinishEvent(this, true, GlossomAdsEventTracker.uniqueId)
                    } else {
                        LogUtil.detail("adfurikun", "send finish event failed. decoded url is null")
                    }
                }
            }
            LogUtil.detail("adfurikun", "send event url = ${GlossomAdsUtils.decode(apiUrl)}")
            GlossomAdsEventTracker.nextEvent()
            // Returning here means only failures reach the retry step below.
            return
        } else {
            errorMessage = rsp?.errorMessage ?: ""
            LogUtil.detail("adfurikun", "failed to send event url = ${GlossomAdsUtils.decode(apiUrl)}, reason = $errorMessage")

            if (apiUrl.isBlank()) {
                GlossomAdsEventTracker.mListener?.let { listener ->
                    with(GlossomAdsUtils.decode(apiUrl)) {
                        if (isNotBlank()) {
                            listener.onFinishEvent(this, false, GlossomAdsEventTracker.uniqueId)
                        } else {
                            LogUtil.detail("adfurikun", "send finish event failed. decoded url is null")
                        }
                    }
                }
                // With no URL there is nothing to retry, so the tracker just advances.
                GlossomAdsEventTracker.nextEvent()
                return
            }

            GlossomAdsEventTracker.mLastErrorReason = errorMessage
            GlossomAdsEventTracker.mLastFailedEventId = GlossomAdsEventTracker.eventId
            GlossomAdsEventTracker.mLastFailedEventType = apiUrl
        }

        val retryInterval = GlossomAdsEventTracker.retryInterval
        // A positive interval re-queues the event for a later attempt. Zero or a negative value
        // gives up, keeping the last code and timeout flag in preferences.
        if (retryInterval > 0) {
            GlossomAdsEventTracker.setRetryEvent(errorMessage, retryInterval)
            GlossomAdsEventTracker.nextEvent()
        } else {
            with(AdfurikunSdk) {
                GlossomAdsPreferencesUtil.setInt(appContext, "GlossomAdsLibrary", "response_code", responseCode)
                GlossomAdsPreferencesUtil.setBoolean(appContext, "GlossomAdsLibrary", "is_timeout", isTimeout)
            }
            GlossomAdsEventTracker.discardEvent()
        }
    }
}

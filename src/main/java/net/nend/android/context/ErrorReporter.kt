/*
 * Builds error-report URLs from a template and sends error events through one shared instance. The
 * URL is made by filling timestamp and message placeholders in the provider's destination. Sending
 * uses the given context or the holder's context, and initializes the SDK first if needed.
 */
package net.nend.android.context

import android.content.Context
import kotlin.jvm.JvmStatic
import net.nend.android.loader.ErrorTracker
import net.nend.android.request.SdkInitializer
import net.nend.android.util.MessageEncoder

class ErrorReporter private constructor() {

    interface DestinationProvider {
        fun getDestination(): String?
    }

    private val errorPlaceholder = "[SDKERROR]"
    private val timestampPlaceholder = "[TIMESTAMP]"

    /**
     * Set only by buildDestinationUrl, so reading it before the first call throws.
     */
    lateinit var clientTime: String

    var destinationProvider: DestinationProvider? = null

    private val fallbackContext: Context?
        get() = ContextHolder.getContext()

    /**
     * Returns "" when no provider or destination exists, e.g. "t=[TIMESTAMP]" at 12345 ms becomes
     * "t=12345".
     */
    fun buildDestinationUrl(message: String?): String? {
        val c = destinationProvider ?: return ""
        if (c.getDestination() == null) return ""

        val message = message ?: "Empty message has sent."
        clientTime = System.currentTimeMillis().toString()
        return destinationProvider?.getDestination()
            ?.replace(timestampPlaceholder, clientTime)
            ?.replace(errorPlaceholder, MessageEncoder.encodeMessage(message))
    }

    fun sendError(ctx: Context? = null, errorTrackingUrl: String?) {
        val errorTrackingUrl = errorTrackingUrl ?: return
        // If neither context is available, the error is silently dropped.
        val context = ctx ?: fallbackContext ?: return

        // Tracking happens only after the SDK has been initialized.
        with (SdkInitializer.getInstance()) {
            if (!isInitialized) {
                initialize(context)
            }
        }

        ErrorTracker().track(context, errorTrackingUrl, ErrorTracker.EventType.ERROR)
    }

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}

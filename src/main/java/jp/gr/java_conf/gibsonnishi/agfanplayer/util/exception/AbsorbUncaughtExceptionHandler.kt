package jp.gr.java_conf.gibsonnishi.agfanplayer.util.exception

import android.app.ForegroundServiceStartNotAllowedException
import android.os.Build

import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * Swallows the failure to start a foreground service from the background (API 31 and later), which
 * may surface on the main thread after startForegroundService, and passes every other exception to
 * delegate.
 */
class AbsorbUncaughtExceptionHandler(
    private val delegate: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            generateSequence(e) { it.cause }.any { it is ForegroundServiceStartNotAllowedException }
        ) {
            Logger.fbE("<AbsorbUncaughtExceptionHandler>.uncaughtException : " + e.message, e)
            return
        }
        delegate.uncaughtException(t, e)
    }
}

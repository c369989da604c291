/*
 * Null-tolerant wrappers over Handler and Activity scheduling: each call does nothing when either
 * argument is null, and otherwise forwards to the platform method.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Handler

object GlossomAdsHandlerUtils {
    @JvmStatic
    fun post(handler: Handler?, runnable: Runnable?) {
        // A zero delay still queues the runnable on the handler's looper rather than running it
        // immediately.
        postDelayed(handler, runnable, 0L)
    }

    @JvmStatic
    fun postDelayed(handler: Handler?, runnable: Runnable?, delay: Long) {
        runnable?.let { runnable ->
            handler?.let { handler ->
                handler.postDelayed(runnable, delay)
            }
        }
    }

    @JvmStatic
    fun removeCallbacks(handler: Handler?, runnable: Runnable?) {
        runnable?.let { runnable ->
            handler?.let { handler ->
                handler.removeCallbacks(runnable)
            }
        }
    }

    @JvmStatic
    fun runOnUiThread(activity: Activity?, runnable: Runnable?) {
        runnable?.let { runnable ->
            activity?.let { activity ->
                activity.runOnUiThread(runnable)
            }
        }
    }
}

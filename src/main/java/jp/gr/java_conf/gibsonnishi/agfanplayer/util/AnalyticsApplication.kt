/*
 * Forwards log lines and exceptions to Firebase Crashlytics.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

object AnalyticsApplication {

    fun crashlyticsLog(priority: Int, tag: String, message: String) {
        // For example, priority 3, tag "Main" and message "start" are recorded as "3/Main: start".
        FirebaseCrashlytics.getInstance().log("$priority/$tag: $message")
    }

    fun logException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}

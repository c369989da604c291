/*
 * Logger is a singleton whose initialize and output return the same object, so setup calls can be
 * chained. The fb* methods forward a message to a FirebaseLogListener with an android.util.Log
 * priority, and the error variants also hand the throwable to it. The listener is built from two
 * lambdas by setFirebaseLogListener; until that runs, every fb* call is dropped by the safe calls.
 */
package jp.gr.java_conf.gibsonnishi.logger

import jp.gr.java_conf.gibsonnishi.logger.output.FirebaseLogListener
import jp.gr.java_conf.gibsonnishi.logger.output.Output
import jp.gr.java_conf.gibsonnishi.logger.output.exception.NonFatalException

object Logger {
    @JvmStatic
    fun initialize(tag: String, isDebug: Boolean): Logger {
        return this
    }

    @JvmStatic
    fun output(output: Output): Logger {
        return this
    }

    @JvmStatic
    fun d(message: String) {}

    @JvmStatic
    fun e(message: String) {}

    @JvmStatic
    fun e(throwable: Throwable) {}

    @JvmStatic
    fun e(message: String, throwable: Throwable) {}

    @JvmStatic
    fun w(message: String) {}

    /**
     * Stays null until setFirebaseLogListener runs. Each later call replaces the previous
     * listener, so only the last pair of lambdas receives messages.
     */
    private var firebaseLogListener: FirebaseLogListener? = null
        set(value) {
            field = value
        }
        get() = field
    // Priorities follow android.util.Log: 3 = DEBUG, 5 = WARN, 6 = ERROR
    fun fbD(message: String) {
        firebaseLogListener?.onMessage(message, 3)
    }

    /**
     * The message is sent first and the throwable is recorded second, so a listener that logs both
     * sees the text before the exception.
     */
    fun fbE(message: String, throwable: Throwable) {
        firebaseLogListener?.onMessage(message, 6)
        firebaseLogListener?.recordException(throwable)
    }

    fun fbE(e: NonFatalException) {
        // Calling toString on a null message yields the text "null", so the listener always gets a
        // non-null String.
        firebaseLogListener?.onMessage(e.message.toString(), 6)
        firebaseLogListener?.recordException(e)
    }

    fun fbW(message: String) {
        firebaseLogListener?.onMessage(message, 5)
    }

    /**
     * Wraps the two lambdas in an anonymous FirebaseLogListener that passes each call straight
     * through, then returns Logger for chaining.
     */
    fun setFirebaseLogListener(onMessage: (String, Int) -> Unit, recordException: (Throwable) -> Unit): Logger {
        firebaseLogListener = object : FirebaseLogListener {
            override fun onMessage(log: String, priority: Int) {
                onMessage.invoke(log, priority)
            }

            override fun recordException(throwable: Throwable) {
                recordException.invoke(throwable)
            }
        }
        return this
    }
}

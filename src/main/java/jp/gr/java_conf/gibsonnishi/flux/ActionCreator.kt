/*
 * Keeps a lock-guarded map of tagged objects whose lifetime ends with onCleared, and lazily stores
 * a coroutine scope in that map. onCleared marks the instance cleared and closes each Closeable
 * value in the map. A value added after that is closed at once, so actionCreatorScope then yields
 * a cancelled scope.
 */
package jp.gr.java_conf.gibsonnishi.flux

import java.io.Closeable
import java.io.IOException
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ActionCreator {
    private val bagOfTags = HashMap<String, Any>()

    @Volatile
    private var isCleared = false

    private fun clear() {
        isCleared = true
        synchronized(bagOfTags) {
            for (value in bagOfTags.values) {
                closeWithRuntimeException(value)
            }
        }
    }

    fun getTag(key: String): Any? {
        synchronized(bagOfTags) {
            return bagOfTags[key]
        }
    }

    fun onCleared() {
        clear()
    }

    /**
     * Returns the existing value for key, else stores newValue and returns it; newValue must be
     * non-null when the key is absent, or the !! throws.
     */
    fun setTagIfAbsent(key: String, newValue: Any?): Any? {
        val previous: Any?
        synchronized(bagOfTags) {
            previous = bagOfTags[key]
            if (previous == null) {
                bagOfTags[key] = newValue!!
            }
        }
        val result = previous ?: newValue
        // Read outside the lock, so a value stored while clear runs is still closed here before
        // being returned.
        if (isCleared) {
            closeWithRuntimeException(result!!)
        }
        return result
    }

    /**
     * clear時にキャンセルされるコルーチンスコープ。
     */
    val actionCreatorScope: CoroutineScope
        get() {
            // The first call stores a main-thread scope with a SupervisorJob, so one failing child
            // does not cancel its siblings; when two threads race, both get whichever scope was
            // stored first.
            val scope = getTag(JOB_KEY) as CoroutineScope?
            return scope ?: setTagIfAbsent(
                JOB_KEY,
                CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            ) as CoroutineScope
        }

    companion object {
        private const val JOB_KEY =
            "jp.gr.java_conf.gibsonnishi.ViewModelCoroutineScope.JOB_KEY"

        /**
         * Values that are not Closeable are left alone; an IOException from close is rethrown
         * unchecked and propagates out of clear.
         */
        private fun closeWithRuntimeException(obj: Any) {
            if (obj is Closeable) {
                try {
                    obj.close()
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    class CloseableCoroutineScope(context: CoroutineContext) :
        Closeable, CoroutineScope {
        override val coroutineContext: CoroutineContext = context

        override fun close() {
            coroutineContext.cancel()
        }
    }
}

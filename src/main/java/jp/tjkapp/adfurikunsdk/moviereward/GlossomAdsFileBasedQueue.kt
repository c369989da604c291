/*
 * Keeps a thread-safe FIFO of JSON objects mirrored to a text file in the app cache directory, one
 * object per line, so the queue survives restarts. getInstance caches one queue per name.
 * Construction reloads the file; after that, add, offer, peek, poll and remove each rewrite the
 * whole file through flush, and clear deletes it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

class GlossomAdsFileBasedQueue private constructor(name: String, basename: String) : ConcurrentLinkedQueue<JSONObject?>() {
    private var file: File? = null

    /**
     * Does nothing while file is null; retry is the starting attempt count.
     */
    fun flush(retry: Int = 0) {
        file?.let { flush(it, retry) }
    }

    private fun flush(file: File, cnt: Int) {
        // Locks on this queue's File object, so flushes of the same queue write one at a time.
        synchronized(file) {
            // The file is missing on first use and after clear; parent folders are made first so
            // createNewFile can succeed.
            if (!file.exists()) {
                LogUtil.detail("adfurikun", "GlossomAdsFileBasedQueue file is not exists. make: ${file.path}")
                file.parentFile?.let {
                    if (!it.exists()) {
                        it.mkdirs()
                    }
                }
                try {
                    file.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            try {
                val writer = FileWriter(file)
                // FileWriter truncates the file first, then writes one JSONObject per line, which
                // is the format init reads back.
                writer.write(this.joinToString("\n"))
                writer.close()
            } catch (e: Exception) {
                // Starting from the default 0, the write is tried at counts 0, 1, 2 and 3, which
                // is four attempts in all.
                if (cnt < 3) {
                    LogUtil.detail("adfurikun", "GlossomAdsFileBasedQueue cannot write ${file.path}, retry: $cnt")
                    flush(file, cnt + 1)
                }
                LogUtil.detail("adfurikun", "GlossomAdsFileBasedQueue cannot write ${file.path}")
            }
        }
    }

    /**
     * ConcurrentLinkedQueue throws on a null element before flush is reached.
     */
    override fun add(element: JSONObject?): Boolean {
        val ret = super.add(element)
        flush()
        return ret
    }

    /**
     * The next flush recreates the deleted file.
     */
    override fun clear() {
        super.clear()
        file?.delete()
    }

    override fun contains(o: JSONObject?): Boolean {
        return super.contains(o)
    }

    val filePath: String
        get() = file?.path ?: ""

    override fun offer(element: JSONObject?): Boolean {
        val ret = super.offer(element)
        flush()
        return ret
    }

    override fun peek(): JSONObject? {
        val ret = super.peek()
        flush()
        return ret
    }

    override fun poll(): JSONObject? {
        val ret = super.poll()
        flush()
        return ret
    }

    override fun remove(o: JSONObject?): Boolean {
        val ret = super.remove(o)
        flush()
        return ret
    }

    override val size: Int
        get() = super.size

    companion object {

        private var queues: ConcurrentHashMap<String, GlossomAdsFileBasedQueue?>? = null

        /**
         * Returns the cached queue for name, or else builds one under the app cache directory;
         * with no cached queue and a null context it returns null.
         */
        fun getInstance(name: String, context: Context?): GlossomAdsFileBasedQueue? {
            if (null == queues) {
                queues = ConcurrentHashMap()
            }
            queues?.let { qs ->
                if (qs.containsKey(name)) {
                    qs[name]?.let { return it }
                }
                context?.let {
                    val basename = it.applicationContext.cacheDir.absolutePath
                    val q = GlossomAdsFileBasedQueue(name, basename)
                    qs[name] = q
                    return q
                }
            }
            return null
        }
    }

    init {
        // For name "events" the file is <cacheDir>/events.q.
        file = File(basename, "$name.q")
        file?.let {
            if (it.exists()) {
                try {
                    if (filePath.isNotBlank()) {
                        val fis = FileInputStream(filePath)
                        val bufferedReader = BufferedReader(InputStreamReader(fis))
                        var line = bufferedReader.readLine()
                        while (line != null) {
                            // A malformed line throws and ends loading, but entries already read
                            // stay.
                            offer(JSONObject(line))
                            line = bufferedReader.readLine()
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}

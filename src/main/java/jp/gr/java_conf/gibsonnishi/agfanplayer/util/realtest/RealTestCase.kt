package jp.gr.java_conf.gibsonnishi.agfanplayer.util.realtest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl

/**
 * Hooks for trying the player by hand. Unless a test stream is set, the real stream lookup runs.
 */
object RealTestCase {
    var stream: ServerUrl? = null

    fun useTestStream(): Boolean = stream != null

    fun testStream(): ServerUrl = stream ?: throw IllegalStateException("no test stream")

    fun time(): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())
}

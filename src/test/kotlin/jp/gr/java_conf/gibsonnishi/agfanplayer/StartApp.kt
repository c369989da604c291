package jp.gr.java_conf.gibsonnishi.agfanplayer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app in its host, as the launcher does: Robolectric has created App; BootActivity is
 * launched with the station stand-in running, and each activity that the app starts is started in
 * turn until one starts no other, the screen that waits for the user.
 */
object StartApp {
    fun launch(): Activity = follow(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("jp.gr.java_conf.gibsonnishi.agfanplayer", BootActivity::class.java.name)
    )

    /** Starts the activity of [start], then each one that the last one starts. */
    fun follow(start: Intent): Activity {
        Station.server
        // What the libraries' start-up provider does on a device (Robolectric doesn't run it).
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        }
        var intent: Intent? = start
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = nextStarted(activity)
        }
        return activity!!
    }

    /** Runs the main looper (and waits for the app's background work) until [activity] starts another, for 3 s at most. */
    fun nextStarted(activity: Activity): Intent? {
        val until = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Runs the main looper for [ms], letting the app's background work end. */
    fun settle(ms: Long = 500) {
        val until = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The texts and buttons that the screen shows, one per line. */
    fun describe(activity: Activity): String {
        val lines = mutableListOf("screen: ${activity.javaClass.simpleName}")
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            when (view) {
                is Button -> lines += "[button] ${view.text}"
                is TextView -> if (view.text.isNotBlank()) lines += view.text.toString()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return lines.joinToString("\n")
    }

    /** Draws the screen into a PNG. */
    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/*
 * Shows a message carried in its launch intent, drawn behind the system bars, and closes on a
 * button tap or when the user leaves. The companion's intent builder writes the private extra that
 * onCreate reads back, and an absent or empty message makes the activity finish at once.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.support.DaggerAppCompatActivity
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import jp.gr.java_conf.gibsonnishi.activity_ktx.decorFitsSystemWindows
import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarResColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarResColor
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityNonWindowStartTimeNotificationBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider

class NonWindowStartTimeNotificationActivity : DaggerAppCompatActivity() {
    lateinit var resourceProvider: ResourceProvider

    /**
     * Lazy inflation: the first access in onCreate calls setContentView.
     */
    private val binding: ActivityNonWindowStartTimeNotificationBinding by lazy {
        DataBindingUtil.setContentView<ActivityNonWindowStartTimeNotificationBinding>(
            this,
            R.layout.activity_non_window_start_time_notification
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent or a missing extra becomes an empty string, which the next line handles
        // the same way as an empty message.
        val message = intent?.getStringExtra(MESSAGE_KEY) ?: ""
        // finish only schedules the close, so the binding and insets below are still set up during
        // this onCreate.
        if (message.isEmpty()) finish()
        binding.message.text = message
        binding.btnNegative.setOnClickListener {
            finish()
        }
        val window = this@NonWindowStartTimeNotificationActivity.window
        @Suppress("DEPRECATION")
        window.decorFitsSystemWindows(false)
        // The name view and the contents both take margins for both bar types, because the decor
        // no longer fits the system windows.
        Insetter.builder()
            .margin(windowInsetTypesOf(navigationBars = true, statusBars = true))
            .applyToView(binding.name)
        Insetter.builder()
            .margin(windowInsetTypesOf(navigationBars = true, statusBars = true))
            .applyToView(binding.contents)
        statusBarResColor(R.color.purple_300)
        navigationBarResColor(R.color.purple_300)
    }

    // 画面から離れたら閉じる
    override fun onPause() {
        // Finishing on pause makes the notice one-shot: once the user leaves, it does not come
        // back.
        finish()
        super.onPause()
    }

    companion object {
        /**
         * Private, so only intent() below writes the extra that onCreate reads.
         */
        private const val MESSAGE_KEY = "message.key"
        fun intent(context: Context, message: String): Intent {
            val intent = Intent(context, NonWindowStartTimeNotificationActivity::class.java)
            intent.putExtra(MESSAGE_KEY, message)
            // NEW_TASK allows launching from a non-activity context; the other two flags keep the
            // notice out of history and recents.
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
            return intent
        }
    }
}

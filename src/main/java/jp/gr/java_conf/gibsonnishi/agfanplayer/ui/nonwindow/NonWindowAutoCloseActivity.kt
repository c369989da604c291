/*
 * Shows a confirmation screen that counts down and then stops playback and closes itself. onCreate
 * wires two buttons, starts a countdown coroutine that rewrites the message on each tick and calls
 * appFinish when it ends, and lays the screen out behind the system bars. appFinish is the one
 * path here that stops PlayerService. Leaving the screen only finishes it, and the overridden
 * finish removes the transition animation.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.android.support.DaggerAppCompatActivity
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.windowInsetTypesOf
import jp.gr.java_conf.gibsonnishi.activity_ktx.decorFitsSystemWindows
import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarResColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarResColor
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityNonWindowAutoCloseBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerServiceStarter
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger

class NonWindowAutoCloseActivity : DaggerAppCompatActivity() {
    /**
     * Must be assigned before appFinish runs; reading an unassigned lateinit property throws.
     */
    lateinit var playerServiceStarter: PlayerServiceStarter
    lateinit var timer: IntervalTimer
    lateinit var resourceProvider: ResourceProvider

    /**
     * Lazy, so the first access in onCreate inflates the layout through setContentView; nothing
     * may touch binding before super.onCreate.
     */
    private val binding: ActivityNonWindowAutoCloseBinding by lazy {
        DataBindingUtil.setContentView<ActivityNonWindowAutoCloseBinding>(
            this,
            R.layout.activity_non_window_auto_close
        )
    }

    /**
     * Stops the player service if it is running, then closes. The isFinishing guard keeps a second
     * call, such as the countdown ending after the negative button, from stopping the service
     * again. finish sits outside the try, so a failure while stopping is logged and the screen
     * still closes.
     */
    private fun appFinish() {
        if (!isFinishing) {
            try {
                Logger.d("force finish")
                if (PlayerService.isRunning()) {
                    Logger.fbD("<NonWindowAutoCloseActivity>.appFinish : Service is running.")
                    playerServiceStarter.forceStopService()
                } else {
                    Logger.fbD("<NonWindowAutoCloseActivity>.appFinish : Service is not running.")
                }
                overridePendingTransition(0, 0)
            } catch (e: Exception) {
                Logger.e(e)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //クローズアニメーションをOFFにする
        overridePendingTransition(0, 0)
        Logger.d(">>>>>>>onCreate<<<<<<")
        Logger.d(">>>>>>>========<<<<<<")
        Logger.d(">>>>>>>========<<<<<<")
        Logger.d(">>>>>>>========<<<<<<")
        // Negative stops playback through appFinish; positive only closes and leaves the service
        // running.
        binding.btnNegative.setOnClickListener {
            appFinish()
        }
        binding.btnPositive.setOnClickListener {
            finish()
        }
        // Seeds the text with 10, the same count passed to countDown, so the message is filled
        // before the first tick arrives.
        binding.message.text = resourceProvider.getString(R.string.app_finish_message, 10L)
        // Runs in lifecycleScope, so the countdown is cancelled when the activity is destroyed;
        // errors reach the first lambda and are logged.
        lifecycleScope.launchBy({ Logger.e(it) }) {
            timer.countDown(1000, 10, {
                binding.message.text = resourceProvider.getString(R.string.app_finish_message, it)
            }) {
                appFinish()
            }
        }

        val window = this@NonWindowAutoCloseActivity.window
        // Content is drawn behind the bars, so the insets below keep the contents clear of the
        // navigation bar with padding and of the status bar with a margin.
        @Suppress("DEPRECATION")
        window.decorFitsSystemWindows(false)
        Insetter.builder()
            .padding(windowInsetTypesOf(navigationBars = true))
            .margin(windowInsetTypesOf(statusBars = true))
            .applyToView(binding.contents)
        statusBarResColor(R.color.purple_300)
        navigationBarResColor(R.color.purple_300)
    }

    /**
     * Every close path, including appFinish and onPause, comes through here, so none of them plays
     * a close animation.
     */
    override fun finish() {
        super.finish()
        //クローズアニメーションをOFFにする
        overridePendingTransition(0, 0)
    }

    //画面から離れたら閉じる
    override fun onPause() {
        // Finishing on pause dismisses the prompt as soon as the user switches away, and its
        // countdown ends with the activity's lifecycle scope.
        finish()
        super.onPause()
    }

    companion object {
        fun intent(context: Context): Intent {
            val intent = Intent(context, NonWindowAutoCloseActivity::class.java)
            // NEW_TASK allows starting from a non-activity context; NO_HISTORY and
            // EXCLUDE_FROM_RECENTS keep the prompt out of the back stack and the recents list.
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            return intent
        }
    }
}

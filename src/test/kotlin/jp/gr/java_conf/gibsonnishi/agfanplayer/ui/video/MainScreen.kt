package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.Manifest
import androidx.fragment.app.DialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Reaching the main screen as a user who has agreed to the terms does, and reading what it shows. */
object MainScreen {
    val app get() = RuntimeEnvironment.getApplication() as App

    /** A start after the terms were agreed, with notifications allowed: the launcher's path to MainVideoActivity. */
    fun start(): MainVideoActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { app.appStateRepository.updateInitialActivation(true) }
        return StartApp.launch() as MainVideoActivity
    }

    fun playerView(main: MainVideoActivity): ExoPlayerView = main.findViewById(R.id.playerView)

    fun player(main: MainVideoActivity): PlayerUseCase? = playerView(main).getPlayerUseCase()

    fun playingUri(main: MainVideoActivity): String? =
        player(main)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    /** Runs the main looper until [done], failing after [ms]. */
    fun await(what: String, ms: Long = 10000, done: () -> Boolean) = await({ what }, ms, done)

    fun await(what: () -> String, ms: Long = 10000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > until) fail("timed out waiting for: ${what()}")
            // Advances the host's clock with the real one: the player's own thread waits on it.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    fun dialog(main: MainVideoActivity, tag: String): DialogFragment? =
        main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Waits for the dialog fragment of [tag] to be showing. */
    fun awaitDialog(main: MainVideoActivity, tag: String): DialogFragment {
        await("dialog $tag") { dialog(main, tag)?.dialog?.isShowing == true }
        return dialog(main, tag)!!
    }
}

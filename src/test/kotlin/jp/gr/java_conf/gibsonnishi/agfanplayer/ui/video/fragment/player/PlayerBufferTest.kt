/*
 * Checks that the stored buffer setting reaches the player. The test writes buffer number 3 before
 * launch, then waits up to 3 s for the player view to get its use case. It then reads private
 * fields by reflection down to the load control and expects both buffer bounds to be 180 s in
 * microseconds.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import android.Manifest
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The buffer chosen in the settings sizes the main screen player's load control. */
@RunWith(RobolectricTestRunner::class)
// The sandbox of StartAppTest, so the station stand-in that station.host names is this sandbox's one.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerBufferTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Looks at the declared fields of the runtime class and then of each superclass in turn, so
     * private fields declared by a parent are found. The first field matching the name is made
     * accessible and read; error() throws when no class in the chain has it.
     */
    private fun Any.field(name: String): Any? {
        var type: Class<*>? = javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) }
            type = type.superclass
        }
        error("no $name in $javaClass")
    }

    @Test
    fun theChosenBufferSizesThePlayersLoadControl() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking {
            app.appStateRepository.updateInitialActivation(true)
            app.settingsRepository.updateBufferNumber(3) // "very long": 180 s
        }
        val main = StartApp.launch()
        val view = main.findViewById<ExoPlayerView>(R.id.playerView)
        val until = System.currentTimeMillis() + 3000
        // Polls in 50 ms steps because the use case is attached after launch; after 3 s the !!
        // below fails.
        while (view.getPlayerUseCase() == null && System.currentTimeMillis() < until) StartApp.settle(50)

        // Each step reads a private field by name, so a renamed field makes field() throw.
        val loadControl = view.getPlayerUseCase()!!.player.field("internalPlayer")!!.field("loadControl")!!
        // 180 s is 180 × 1_000_000 = 180_000_000 µs, and both bounds carry this same value.
        assertEquals(180_000_000L, loadControl.field("maxBufferUs"))
        assertEquals(180_000_000L, loadControl.field("minBufferUs"))
    }
}

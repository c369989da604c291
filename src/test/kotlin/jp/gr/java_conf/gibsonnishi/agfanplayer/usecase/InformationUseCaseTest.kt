package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.app.Application
import jp.gr.java_conf.gibsonnishi.agfanplayer.Station
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.InformationEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.AppModule
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Now-on-air information, polled from the station stand-in as the player service does, and turned into the notification's text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InformationUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val useCase = InformationUseCase(
        WebDataRepository(Station.apiService()), AppModule.provideResourceProvider(context),
        NetworkConnectionCompat(context), AppModule.provideHtmlHelper(context)
    )
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() {
        useCase.cancel()
        scope.cancel()
    }

    /** The first entity that the polling delivers. */
    private fun firstLoaded(): InformationEntity {
        val loaded = LinkedBlockingQueue<InformationEntity>()
        useCase.startFetchInformationLaunch(scope, "PlayerService") { loaded.add(it) }
        return loaded.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun nowOnAirBecomesTheNotificationText() {
        val entity = firstLoaded()
        val notification = useCase.convertServiceInformation(entity)
        // The stand-in ends the text with <br><img src=".../icon_3.gif">: the image becomes "[3]" on a line of its own.
        assertTrue(entity.text.contains("icon_3.gif"))
        assertTrue(notification.text, notification.text.endsWith("\n[3]"))
        assertFalse(notification.text.contains("<") || notification.text.contains("\uFFFC"))
        assertEquals(entity.programName, notification.title)
    }

    @Test
    fun anUnreachableStationGivesTheErrorAsTheInformation() {
        Station.server
        val station = System.getProperty("station.host")
        System.setProperty("station.host", "127.0.0.1:1")
        try {
            val error = firstLoaded()
            // A refused connection counts as a lost connection; the error's title and message take the place of the programme.
            assertEquals("Connection lost", error.programName)
            assertEquals("The connection to the information server was interrupted.", error.personality)
            assertEquals("", error.text)
        } finally {
            System.setProperty("station.host", station)
        }
    }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import android.Manifest
import android.content.Intent
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Dagger graph: App is injected in onCreate, and each activity gets its own subcomponent over the app's singletons. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun activitiesShareTheAppsSingletonsAndKeepTheirOwnHelpers() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { app.appStateRepository.updateInitialActivation(true) }
        val main = StartApp.launch() as MainVideoActivity
        // The store comes through the injected StoreProvider, built on the app's singletons.
        assertSame(app.themeRepository, main.store.actionCreator.themeRepository)

        val again = StartApp.follow(Intent(app, MainVideoActivity::class.java)) as MainVideoActivity
        assertSame(main.store.actionCreator.informationUseCase, again.store.actionCreator.informationUseCase)
        assertSame(app.themeRepository, again.store.actionCreator.themeRepository)
        // The activity-bound helpers are made per activity.
        assertNotSame(main.mainBanner, again.mainBanner)
        assertNotSame(main.systemUiController, again.systemUiController)
        assertNotSame(main.adMobFinishBannerSet, again.adMobFinishBannerSet)
    }
}

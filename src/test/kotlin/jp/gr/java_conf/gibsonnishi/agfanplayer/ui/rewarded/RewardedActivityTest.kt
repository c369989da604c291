package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded

import android.app.Activity
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The rewarded screen as StartupListUseCase starts it: no ad is filled, so it ends cancelled and grants nothing. */
@RunWith(RobolectricTestRunner::class)
// The sandbox of StartAppTest, so the station stand-in that station.host names is this sandbox's one.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardedActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun anUnfilledAdEndsCancelledWithNoReward() {
        val rewarded = Robolectric.buildActivity(RewardedActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 3000
        while (!rewarded.isFinishing && System.currentTimeMillis() < until) StartApp.settle(50)

        assertTrue(rewarded.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rewarded).resultCode)
        // RewardManager.isRewardEnable reads 0 as NOT_REWARDED.
        assertEquals(0L, runBlocking { app.rewardRepository.tryRewardFlow.first() })
    }
}

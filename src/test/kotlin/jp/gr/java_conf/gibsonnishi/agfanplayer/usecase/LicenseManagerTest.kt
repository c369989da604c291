/*
 * Builds RewardManager and LicenseManager through AppModule's providers, on the running App and
 * its rewardRepository. It checks the unlicensed defaults and how the reward state is read back.
 * The reward test depends on call order: after a lapsed try time is stored, one isRewardEnable
 * call reports the limit and the next reports no reward.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The licence and reward rules, built as the app's graph builds them, on the app's RewardRepository. */
@RunWith(RobolectricTestRunner::class)
class LicenseManagerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val rewardManager = AppModule.provideRewardManager(app, app.rewardRepository)
    /**
     * The licence manager takes this reward manager, so its reward checks read the same
     * repository.
     */
    private val licenseManager = AppModule.provideLicenseManager(app, rewardManager)

    @Test
    fun withoutThePartnerAppTheAppRunsUnlicensed() = runBlocking {
        assertEquals(LicenseManager.PreLicensingState.NOT_LICENSE, licenseManager.initialize())
        assertEquals(LicenseManager.LicensingState.NOT_LICENSE, licenseManager.onLicensing.value)
        assertFalse(licenseManager.canRewardedFeature())
        // Unlicensed, the notify limit is NotifyLimit(3, 3).
        assertEquals(LicenseManager.NotifyLimit(3, 3), licenseManager.getNotifyLimit())
    }

    @Test
    fun withoutARewardNoneIsGrantedAndALapsedOneIsReportedOnce() = runBlocking {
        assertEquals(RewardManager.RewardState.NOT_REWARDED, rewardManager.isRewardEnable())
        // A try time one second in the past makes the next check report REWARD_LIMIT. The check
        // after that reports NOT_REWARDED, so the lapse is reported only once.
        app.rewardRepository.updateTryReward(System.currentTimeMillis() - 1000)
        assertEquals(RewardManager.RewardState.REWARD_LIMIT, rewardManager.isRewardEnable())
        assertEquals(RewardManager.RewardState.NOT_REWARDED, rewardManager.isRewardEnable())
    }
}

/*
 * Builds lists of startup notices that are displayed as pages from the app's assets, and turns the
 * action ids on their buttons back into behavior. fetchStartupList runs on the IO dispatcher. It
 * adds an update notice when versionUseCase reports an update, and a battery notice when
 * optimization is not being ignored. The donate and reward variants each return one fixed notice.
 * startupInformationAction must receive the same action strings the builders attach, because
 * unrecognized strings do nothing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.Context
import android.content.Intent

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.InformationDataSet
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.WebInformationDataItems
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PartnerServiceHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@ActivityScope
class StartupListUseCase(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val versionUseCase: VersionUseCase,
    private val licenseManager: LicenseManager,
    private val batteryOptimization: BatteryOptimization
) {

    /**
     * 起動時に表示するお知らせの一覧を取得する
     */
    suspend fun fetchStartupList(
        isIntentActionMain: Boolean
    ) = withContext(Dispatchers.IO) {
        // When neither check below adds an entry, create() still runs and returns a list with no
        // notices.
        val infoBuilder = WebInformationDataItems.CREATOR.with()

        // バージョンアップ情報
        if (versionUseCase.isUpdated()) {
            infoBuilder.add(
                InformationDataSet
                    .Builder(
                        resourceProvider.getString(R.string.update_version_information),
                        "file:///android_asset/update.html"
                    )
                    .build()
            )
        }
        // バッテリー最適化
        if (!batteryOptimization.isIgnoring()) {
            // The left action id maps to requestBatteryOptimizations and the right one to
            // setIgnore(true) in startupInformationAction; renaming either string here breaks that
            // mapping.
            infoBuilder.add(
                InformationDataSet
                    .Builder(
                        resourceProvider.getString(R.string.set_background_play),
                        "file:///android_asset/battery.html"
                    )
                    .actionIdLeft("action_open_battery_option")
                    .actionIdRight("action_ignore_battery_option")
                    .buttonLeftText(resourceProvider.getString(R.string.button_done))
                    .buttonRightText(resourceProvider.getString(R.string.button_next_time_dont_show))
                    .build()
            )
        }
        infoBuilder.create()
    }

    /**
     * 寄付のお願いを出す
     *
     */
    fun fetchStartupSingleDonateInfo(): WebInformationDataItems {
        val infoBuilder = WebInformationDataItems.CREATOR.with()
        // Both buttons dismiss the notice: the left one opens the store page through
        // PartnerServiceHelper, and the right one starts RewardedActivity.
        infoBuilder.add(
            InformationDataSet
                .Builder(
                    resourceProvider.getString(R.string.donate_invitation),
                    "file:///android_asset/donation.html"
                )
                .actionIdLeft("action_donate_app_page")
                .actionIdRight("action_try_reward")
                .buttonLeftText(resourceProvider.getString(R.string.button_pay))
                .buttonRightText(resourceProvider.getString(R.string.button_reward))
                .leftDismiss(true)
                .rightDismiss(true)
                .build()
        )
        // 返す
        return infoBuilder.create()
    }

    /**
     * リワード広告の視聴を促す
     *
     */
    fun fetchStartupSingleRewardInfo(): WebInformationDataItems {
        val infoBuilder = WebInformationDataItems.CREATOR.with()
        // Only a left button is set; it shares action_try_reward with the donate notice, so both
        // lead to RewardedActivity.
        infoBuilder.add(
            InformationDataSet
                .Builder(
                    resourceProvider.getString(R.string.donate_requestss),
                    "file:///android_asset/try_reward.html"
                )
                .actionIdLeft("action_try_reward")
                .buttonLeftText(resourceProvider.getString(R.string.button_try_reward))
                .leftDismiss(true)
                .build()
        )
        // 返す
        return infoBuilder.create()
    }

    /**
     * Activity launches are handed back through onRequestStartActivity rather than started from
     * this context, while battery actions act directly.
     */
    suspend fun startupInformationAction(
        action: String,
        onRequestStartActivity: (Intent) -> Unit
    ) {
        // An action string not listed here matches no branch and returns without effect, and no
        // else branch reports it.
        when (action) {
            "action_open_battery_option" -> {
                batteryOptimization.requestBatteryOptimizations()
            }
            "action_donate_app_page" -> {
                onRequestStartActivity(PartnerServiceHelper.storeIntent)
            }
            "action_try_reward" -> {
                onRequestStartActivity(Intent(context, RewardedActivity::class.java))
            }
            "action_ignore_battery_option" -> {
                batteryOptimization.setIgnore(true)
            }
        }
    }
}

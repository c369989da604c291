/*
 * Combines premium status from a partner app service with reward status from RewardManager into
 * one LicensingState StateFlow, and sends one-off NoLicensingState events when partner licensing
 * fails. initialize() seeds the state from a package check. doBindPartnerService() registers
 * callbacks and then binds; license results go to updatePartnerLicense and errors go to
 * lostPartnerLicense, both launched in the caller's scope. The query methods treat PREMIUM as
 * overriding everything and otherwise ask RewardManager, which can also move the shared state
 * through updateState.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.Context
import android.content.Intent

import java.text.SimpleDateFormat
import java.util.Locale

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.RewardItemEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.RewardManager.RewardState
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PartnerServiceHelper
import jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.license.LicensingTechnicalError
import jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.license.PartnerLicense
import jp.gr.java_conf.gibsonnishi.flux.flow.EventFlow
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.logger.output.exception.NonFatalException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter

class LicenseManager(
  private val context: Context,
  private val rewardManager: RewardManager,
  private val partnerServiceHelper: PartnerServiceHelper,
) {

    /**
     * Result of initialize telling which startup branch was taken; callers cannot read the integer
     * because it is private.
     */
    enum class PreLicensingState(private val value: Int) {
        REWARDED(1), PRE_PREMIUM(2), NOT_LICENSE(0), OLD_LICENSE(3), REWARDED_AND_OLD_LICENSE(4);
    }

    /**
     * REWARD_LIMIT is stored by updateState only when the current value is PREMIUM; from REWARDED
     * it becomes NOT_LICENSE and from NOT_LICENSE it is dropped.
     */
    enum class LicensingState(val value: Int) {
        REWARDED(1), PREMIUM(2), REWARD_LIMIT(-1), NOT_LICENSE(0);
    }

    /**
     * Sent through notLicensingError by lostPartnerLicense and updatePartnerLicense when partner
     * licensing cannot grant PREMIUM.
     */
    enum class NoLicensingState(val value: Int) {
        RETRY(1), NO_PARTNER(2), INELIGIBLE_APP_VERSION(3), EXCEPTION(4), NOT_LICENSE(5),
    }

    /**
     * getNotifyLimit always fills both fields with the same number.
     */
    data class NotifyLimit(val registrationLimit: Int, val repeatLimit: Int)

    data class PremiumState(
        val canPremium: Boolean,
        val canRewarded: Boolean,
    )

    /**
     * Starts as NOT_LICENSE; tryEmit on a MutableStateFlow always succeeds, and an equal value
     * produces no new emission.
     */
    private val licensingState = MutableStateFlow(LicensingState.NOT_LICENSE)
    val onLicensing = licensingState.asStateFlow()

    private val notLicensingError = EventFlow<NoLicensingState>()
    val onNotLicensingError = notLicensingError.receiveAsFlow

    /**
     * Reads only the current stored value and does not query the partner service.
     */
    private val canPremiumFeature: Boolean
        get() = (licensingState.value == LicensingState.PREMIUM)

    /**
     * PREMIUM中は報酬状態を流さない
     */
    val onRewardState = rewardManager.onRewardState.filter {
        // The check runs per element at emission time, so an element dropped during PREMIUM is not
        // delivered again after the state changes.
        val flag = (licensingState.value != LicensingState.PREMIUM)
        Logger.d("License [LicenseManager] filter:$flag")
        flag
    }

    /**
     * Only REWARDED yields true; NOT_REWARDED leaves the stored state unchanged, while the other
     * two results go through updateState's transition rules.
     */
    private suspend fun isRewardEnable(): Boolean {
        val rewardState = rewardManager.isRewardEnable()
        return when (rewardState) {
            RewardState.REWARDED -> {
                updateState(LicensingState.REWARDED)
                true
            }

            RewardManager.RewardState.REWARD_LIMIT -> {
                updateState(LicensingState.REWARD_LIMIT)
                false
            }

            RewardManager.RewardState.NOT_REWARDED -> {
                // nop
                false
            }
        }
    }


    /**
     * Only writes logs; error codes 1 to 6 each get a named non-fatal report, and any other code
     * is logged only by the first line.
     */
    private fun licenseError(partnerLicense: PartnerLicense) {
        Logger.e("error code:" + partnerLicense.error)
        when (partnerLicense.playerState) {
            1 -> {
                Logger.e("PLAYER_STATE_OK")
            }

            2 -> {
                Logger.e("PLAYER_STATE_ERROR")
            }
        }

        when (partnerLicense.error) {
            1 -> Logger.fbE(
                NonFatalException(
                    "<LicenseManager>.licenseError : ERROR_INVALID_PACKAGE_NAME, $partnerLicense"
                )
            )

            2 -> Logger.fbE(
                NonFatalException(
                    "<LicenseManager>.licenseError : ERROR_NON_MATCHING_UID, $partnerLicense"
                )
            )

            3 -> Logger.fbE(
                NonFatalException(
                    "<LicenseManager>.licenseError : ERROR_NOT_MARKET_MANAGED, $partnerLicense"
                )
            )

            4 -> Logger.fbE(
                NonFatalException(
                    "<LicenseManager>.licenseError : ERROR_CHECK_IN_PROGRESS, $partnerLicense"
                )
            )

            5 -> Logger.fbE(
                NonFatalException(
                    "<LicenseManager>.licenseError : ERROR_INVALID_PUBLIC_KEY, $partnerLicense"
                )
            )

            6 -> Logger.fbE(
                NonFatalException(
                    "<LicenseManager>.licenseError : ERROR_MISSING_PERMISSION, $partnerLicense"
                )
            )
        }
    }

    /**
     * Fallback after a partner-service error: the reward result is written directly with tryEmit,
     * skipping updateState's rules, so a stored PREMIUM is replaced by REWARDED or NOT_LICENSE.
     */
    private suspend fun lostPartnerLicense(licensingTechnicalError: LicensingTechnicalError) {
        Logger.e("LOST_LICENSED")
        when (rewardManager.isRewardEnable()) {
            RewardManager.RewardState.REWARDED -> {
                licensingState.tryEmit(LicensingState.REWARDED)
            }

            RewardManager.RewardState.REWARD_LIMIT, RewardManager.RewardState.NOT_REWARDED -> {
                licensingState.tryEmit(LicensingState.NOT_LICENSE)
            }
        }

        // Reasons 1 and 2 both map to NO_PARTNER; any other reason, including 0, sends no event.
        when (licensingTechnicalError.reason) {
            1,
            2 -> {
                notLicensingError.trySend(NoLicensingState.NO_PARTNER)
            }
            3 -> {
                notLicensingError.trySend(NoLicensingState.INELIGIBLE_APP_VERSION)
            }
            4 -> {
                notLicensingError.trySend(NoLicensingState.EXCEPTION)
            }
        }
    }

    /**
     * 結果保持クラスの更新
     * @param state
     */
    private fun updateState(state: LicensingState) {
        Logger.d("state:$state, store:${licensingState.value}")
        if (licensingState.value != state) {
            if (state == LicensingState.REWARDED && licensingState.value == LicensingState.PREMIUM) {
                Logger.d("REWARDED -> PREMIUM")
                return
            } else
                if (state == LicensingState.REWARD_LIMIT && licensingState.value == LicensingState.REWARDED) {
                    Logger.d("REWARD_LIMIT -> NOT_LICENSE")
                    licensingState.tryEmit(LicensingState.NOT_LICENSE)
                    return
                } else
                    if (state == LicensingState.REWARD_LIMIT && licensingState.value == LicensingState.NOT_LICENSE) {
                        Logger.d("REWARD_LIMIT -> SKIP")
                        return
                    } else {
                        Logger.d("update license")
                        licensingState.tryEmit(state)
                    }
        }
    }

    /**
     * PREMIUM特典、または報酬の状態に応じたライセンス状態を返す
     *
     * @return
     */
    suspend fun canRewarded(): LicensingState {
        if (canPremiumFeature) {
            return LicensingState.PREMIUM
        }
        return when (rewardManager.isRewardEnable()) {
            RewardState.REWARDED -> {
                updateState(LicensingState.REWARDED)
                LicensingState.REWARDED
            }

            RewardState.REWARD_LIMIT -> {
                updateState(LicensingState.REWARD_LIMIT)
                LicensingState.REWARD_LIMIT
            }

            RewardState.NOT_REWARDED -> {
                LicensingState.NOT_LICENSE
            }
        }
    }

    /**
     * PREMIUM short-circuits, so RewardManager is queried only when the stored state is not
     * PREMIUM.
     */
    suspend fun canRewardedFeature(): Boolean {
        return if (canPremiumFeature) {
            true
        } else {
            isRewardEnable()
        }
    }

    /**
     * The ad info page is offered only when neither premium nor reward access is active, and then
     * only if RewardManager allows it.
     */
    suspend fun canShowingAdInfoPage(): Boolean {
        if (canRewardedFeature()) {
            return false
        }
        return rewardManager.canShowingAdInfoPage()
    }

    fun cancelReward() {
        rewardManager.cancelReward()
    }

    /**
     * The listener is registered before doBindService. Each callback launches its suspending
     * handler in the given scope instead of running it on the callback thread.
     */
    fun doBindPartnerService(scope: CoroutineScope) {
        partnerServiceHelper.setBindServiceListener(
            onLicenseState = {
                Logger.e(it.toString())
                scope.launchBy {
                    updatePartnerLicense(it)
                }
            },
            onError = {
                if (it.reason != 0) {
                    Logger.fbE("<LicenseManager>.doBindPartnerService : reason=${it.reason}, ${it.exception}", it.exception)
                }
                scope.launchBy { lostPartnerLicense(it) }
            })
        partnerServiceHelper.doBindService()
    }

    fun doUnbindPartnerService() {
        partnerServiceHelper.doUnbindService()
    }

    suspend fun getNotifyLimit(): NotifyLimit {
        // Example: with premium or reward access both limits are 10; otherwise both are 3.
        return (if (canRewardedFeature()) 10 else 3).let { NotifyLimit(it, it) }
    }

    suspend fun getPremiumState(): PremiumState {
        // canPremium is read before canRewardedFeature runs, so a state change caused by that call
        // is not reflected in canPremium.
        return PremiumState(
            canPremium = canPremiumFeature,
            canRewarded = canRewardedFeature()
        )
    }

    /**
     * @return enum PreLicensingState
     */
    suspend fun initialize(): PreLicensingState {
        // Packages-check result 0 sets PREMIUM. Results 1 and 2 run the same reward check but
        // return different PreLicensingState values. Any other result leaves the stored state
        // untouched.
        return when (partnerServiceHelper.packageCheck(context)) {
            // パートナーアプリあり
            0 -> {
                updateState(LicensingState.PREMIUM)
                Logger.d("License PREMIUM")
                PreLicensingState.PRE_PREMIUM
            }
            1 -> {
                if (isRewardEnable()) {
                    Logger.d("License REWARDED")
                    PreLicensingState.REWARDED
                } else {
                    Logger.d("License NOT_LICENSE")
                    updateState(LicensingState.NOT_LICENSE)
                    PreLicensingState.NOT_LICENSE
                }
            }

            // 旧ライセンスあり
            2 -> {
                // The return exits initialize directly with the same value the when expression
                // would produce.
                return if (isRewardEnable()) {
                    Logger.d("License REWARDED_AND_OLD_LICENSE")
                    PreLicensingState.REWARDED_AND_OLD_LICENSE
                } else {
                    Logger.d("License NOT_LICENSE")
                    updateState(LicensingState.NOT_LICENSE)
                    PreLicensingState.OLD_LICENSE
                }
            }

            else -> PreLicensingState.NOT_LICENSE
        }
    }

    fun partnerActivityIntent(): Intent? {
        return partnerServiceHelper.partnerActivityIntent()
    }

    /**
     * The stored state changes only when RewardManager accepts the item; updateState still keeps
     * PREMIUM over REWARDED.
     */
    suspend fun rewardEnable(item: RewardItemEntity) {
        val enable = rewardManager.rewardEnable(item)
        if (enable) {
            updateState(LicensingState.REWARDED)
        }
    }

    /**
     * 再試行の確認と各ステータスの保持クラス管理をしている.
     * @param partnerLicense PartnerLicense
     */
    suspend fun updatePartnerLicense(partnerLicense: PartnerLicense) {
        Logger.e("PartnerLicense:$partnerLicense")
        Logger.d(
            SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss z",
                Locale.getDefault(),
            ).format(partnerLicense.retryUntil)
        )
        when (partnerLicense.reason) {
            256 -> {
                Logger.e("LICENSED")
                updateState(LicensingState.PREMIUM)
            }

            291 -> {
                Logger.e("RETRY")
                licenseError(partnerLicense)
                // Example: with retryUntil one second in the future, the state stays or becomes
                // PREMIUM as a grace period; once that time has passed, it falls back to the
                // reward state and sends RETRY.
                if (System.currentTimeMillis() > partnerLicense.retryUntil) {
                    Logger.d("retry NG")
                    when (rewardManager.isRewardEnable()) {
                        RewardManager.RewardState.REWARDED -> {
                            licensingState.tryEmit(LicensingState.REWARDED)
                        }

                        RewardManager.RewardState.REWARD_LIMIT, RewardManager.RewardState.NOT_REWARDED -> {
                            licensingState.tryEmit(LicensingState.NOT_LICENSE)
                        }
                    }
                    notLicensingError.trySend(NoLicensingState.RETRY)
                } else {
                    Logger.d("retry continue")
                    updateState(LicensingState.PREMIUM)
                }
            }

            561 -> {
                Logger.e("NOT_LICENSED")
                licenseError(partnerLicense)
                // Like lostPartnerLicense, this writes directly with tryEmit, so a previously
                // granted PREMIUM is replaced even while a reward is active.
                when (rewardManager.isRewardEnable()) {
                    RewardState.REWARDED -> {
                        licensingState.tryEmit(LicensingState.REWARDED)
                    }

                    RewardState.REWARD_LIMIT, RewardState.NOT_REWARDED -> {
                        licensingState.tryEmit(LicensingState.NOT_LICENSE)
                    }
                }
                notLicensingError.trySend(NoLicensingState.NOT_LICENSE)
            }
        }
    }

    companion object
}

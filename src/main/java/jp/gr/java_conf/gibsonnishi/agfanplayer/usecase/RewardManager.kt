/*
 * RewardManager keeps a time-limited reward, stored in RewardRepository as an expiry time in epoch
 * milliseconds, and decides when an ad info page or ad video may be shown. For the ads it asks
 * AdRewardFrequency for a verdict from the stored frequency and interval, then writes updated
 * values back. Reward changes go into a private EventFlow and come out through onRewardState,
 * which logs each value before passing it on. Callers read the current state with isRewardEnable
 * and call rewardEnable once the user has finished with a reward item.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.AdRewardFrequency
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.RewardItemEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.RewardRepository
import jp.gr.java_conf.gibsonnishi.flux.flow.EventFlow
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RewardManager(
    private val context: Context,
    private val rewardRepository: RewardRepository,
    private val adRewardFrequency: AdRewardFrequency
) {
    /**
     * REWARDED means a stored limit is still in the future, REWARD_LIMIT means a stored limit has
     * passed and was reset, and NOT_REWARDED means no limit is stored or the item was not
     * rewarded.
     */
    enum class RewardState(private val value: Int) {
        REWARDED(1),
        REWARD_LIMIT(-1),
        NOT_REWARDED(0);
    }

    private val rewardState: EventFlow<RewardState> = EventFlow<RewardState>()
    val onRewardState: Flow<RewardState> = rewardState.receiveAsFlow
        .map {
            Logger.d("License [RewardManager] :$it")
            it
        }

    /**
     * Writing 0 makes the next isRewardEnable call see limit == 0 and return NOT_REWARDED, so
     * REWARD_LIMIT is returned and emitted once per expiry, not on every later check.
     */
    private suspend fun clearReward(): RewardState {
        Logger.d("License [RewardManager] clearReward")
        rewardRepository.updateTryReward(0)
        val state = RewardState.REWARD_LIMIT
        sendRewardState(state)
        return state
    }

    private suspend fun rewardState(): RewardRepository.RewardState {
        return rewardRepository.getRewardState()
    }

    /**
     * NOT_REWARDED is logged but never emitted, so collectors of onRewardState hear only of grants
     * and expiries; cancelReward and an unrewarded item produce no event.
     */
    private fun sendRewardState(state: RewardState) {
        Logger.d("License [RewardManager] state:$state")
        when (state) {
            RewardState.REWARDED,
            RewardState.REWARD_LIMIT -> rewardState.trySend(state)
            else -> {}
        }
    }

    /**
     * When isTest is true it stores a limit one minute ahead instead of one day and emits
     * REWARDED; when false it writes nothing and returns false, which sends rewardEnable into its
     * one-day path.
     */
    private suspend fun testAddRewardEnable(isTest: Boolean): Boolean {
        var addReward = false
        if (isTest) {
            addReward = true
            val calendar = Calendar.getInstance().also {
                it.add(Calendar.MINUTE, 1)
            }
            val limit = calendar.timeInMillis
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            Logger.d("License [RewardManager] limit time:${format.format(limit)}")
            rewardRepository.updateTryReward(limit)
            sendRewardState(RewardState.REWARDED)
        }

        return addReward
    }

    private suspend fun updateRewardState(frequency: Int, intervalTime: Long) {
        rewardRepository.updateRewardFrequency(frequency)
        rewardRepository.updateRewardIntervalTime(intervalTime)
    }

    private suspend fun updateVideoAdState(frequency: Int, intervalTime: Long) {
        rewardRepository.updateAdVideoFrequency(frequency)
        rewardRepository.updateAdIntervalTimeFlow(intervalTime)
    }

    private suspend fun videoAdState(): RewardRepository.VideoAdState {
        return rewardRepository.getVideoAdState()
    }

    suspend fun canShowingAdInfoPage(): Boolean {
        var result = false
        val state = rewardState()
        // On FIRST_TIME the count is kept and only the next interval, seven days ahead, is stored.
        // SHOW resets the count to 0 and is the only case returning true. COUNT_UP_FREQUENCY adds
        // one, so a stored 2 becomes 3. SKIP leaves storage unchanged.
        when (adRewardFrequency.canShowing(state.frequency, state.intervalTime, 0)) {
            AdRewardFrequency.Result.FIRST_TIME -> {
                val frequency = state.frequency
                val intervalTime = adRewardFrequency.nextIntervalDay(7)
                updateRewardState(frequency, intervalTime)
            }
            AdRewardFrequency.Result.SKIP -> {
            }
            AdRewardFrequency.Result.SHOW -> {
                result = true
                val intervalTime = adRewardFrequency.nextIntervalDay(7)
                updateRewardState(0, intervalTime)
            }
            AdRewardFrequency.Result.COUNT_UP_FREQUENCY -> {
                val frequency = state.frequency + 1
                val intervalTime = adRewardFrequency.nextIntervalDay(7)
                updateRewardState(frequency, intervalTime)
            }
        }
        return result
    }

    suspend fun canShowingAdVideo(): Boolean {
        val result: Boolean
        val state = videoAdState()
        // Unlike the info page, FIRST_TIME here also adds one to the count, and every interval
        // comes from nextIntervalDay(0); only SHOW returns true.
        when (adRewardFrequency.canShowing(state.frequency, state.intervalTime, 2)) {
            AdRewardFrequency.Result.FIRST_TIME -> {
                result = false
                val frequency = state.frequency + 1
                val intervalTime = adRewardFrequency.nextIntervalDay(0)
                updateVideoAdState(frequency, intervalTime)
            }
            AdRewardFrequency.Result.SKIP -> {
                result = false
            }
            AdRewardFrequency.Result.SHOW -> {
                result = true
                val intervalTime = adRewardFrequency.nextIntervalDay(0)
                updateVideoAdState(0, intervalTime)
            }
            AdRewardFrequency.Result.COUNT_UP_FREQUENCY -> {
                result = false
                val frequency = state.frequency + 1
                val intervalTime = adRewardFrequency.nextIntervalDay(0)
                updateVideoAdState(frequency, intervalTime)
            }
        }
        return result
    }

    fun cancelReward() {
        sendRewardState(RewardState.NOT_REWARDED)
    }

    suspend fun isRewardEnable(): RewardState {
        Logger.d("License [RewardManager] isRewardEnable")
        var state: RewardState
        // first() takes the single current stored value; 0 means no reward has been granted or the
        // last one was cleared.
        val limit =  rewardRepository.tryRewardFlow.first()
        if (limit == 0L) {
            state = RewardState.NOT_REWARDED
            Logger.d("License [RewardManager] time == 0")
        } else {
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            Logger.d("License [RewardManager] limit time:${format.format(limit)} -> Now:${format.format(System.currentTimeMillis())}")
            // The comparison is strict: with a limit of 10:00, a check at 09:59 gives REWARDED,
            // while a check at exactly 10:00 counts as expired and goes to clearReward.
            val isRewarded = limit > System.currentTimeMillis()
            // 期限が残っている
            if (isRewarded) {
                state = RewardState.REWARDED
            } else {
                // 期限が切れている
                state = clearReward()
            }
        }
        return state
    }

    suspend fun rewardEnable(item: RewardItemEntity): Boolean {
        // A rewarded item sets the limit to the same time on the next calendar day, so a reward
        // granted at 20:30 runs until 20:30 the next day. Any earlier limit is overwritten, not
        // extended.
        if (item.isRewarded) {
            if (!testAddRewardEnable(false)) {
                // 24時間後
                val calendar = Calendar.getInstance().also {
                    it.add(Calendar.DATE, 1)
                }
                val time = calendar.timeInMillis
                rewardRepository.updateTryReward(time)
                sendRewardState(RewardState.REWARDED)
            }
            return true
        } else {
            sendRewardState(RewardState.NOT_REWARDED)
            return false
        }
    }
}

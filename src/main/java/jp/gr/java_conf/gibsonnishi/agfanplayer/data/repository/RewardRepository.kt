/*
 * Stores ad and reward settings in a Preferences DataStore named "reward_setting" and reads them
 * back as snapshots. Each setting has a typed key in PreferenceKeys, a flow from preferenceFlow
 * with a zero default, and an update method that writes through storeValue. getVideoAdState and
 * getRewardState each take the first value of three flows, and both use the same try-reward value.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.preferenceFlow
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.storeValue
import jp.gr.java_conf.gibsonnishi.logger_preference_extension.LogOutputDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Singleton
class RewardRepository(context: Context) : LogOutputDataStore("reward_setting") {

    /**
     * tryReward is private, so callers can read only frequency and intervalTime, but tryReward
     * still counts in the generated equals and hashCode.
     */
    data class VideoAdState(
        private val tryReward: Long,
        val frequency: Int,
        val intervalTime: Long
    )

    /**
     * Each first() suspends until the DataStore emits once, so the result holds the stored values;
     * a key never written reads as 0.
     */
    suspend fun getVideoAdState(): VideoAdState {
        val tryReward = tryRewardFlow.first()
        val frequency = adVideoFrequencyFlow.first()
        val intervalTime = adIntervalTimeFlow.first()

        return VideoAdState(tryReward, frequency, intervalTime)
    }

    /**
     * Same shape as VideoAdState, but getRewardState fills it from the reward frequency and
     * interval keys.
     */
    data class RewardState(
        private val tryReward: Long,
        val frequency: Int,
        val intervalTime: Long
    )


    suspend fun updateTryReward(value: Long) {
        dataStore.storeValue(PreferenceKeys.KEY_TRY_REWARD, value)
    }

    suspend fun updateAdVideoFrequency(value: Int) {
        dataStore.storeValue(PreferenceKeys.KEY_AD_VIDEO_FREQUENCY, value)
    }

    /**
     * Writes the key that getVideoAdState reads as intervalTime.
     */
    suspend fun updateAdIntervalTimeFlow(value: Long) {
        dataStore.storeValue(PreferenceKeys.KEY_AD_INTERVAL_TIME, value)
    }


    suspend fun updateRewardFrequency(value: Int) {
        dataStore.storeValue(PreferenceKeys.KEY_REWARD_FREQUENCY, value)
    }

    suspend fun updateRewardIntervalTime(value: Long) {
        dataStore.storeValue(PreferenceKeys.KEY_REWARD_INTERVAL_TIME, value)
    }



    private val Context.settingDataStore: DataStore<Preferences> by preferencesDataStore(name = "reward_setting")
    /**
     * This must stay above the flow properties below, because properties initialize in declaration
     * order and those flows read dataStore.
     */
    private val dataStore = context.settingDataStore

    suspend fun getRewardState(): RewardState {
        val tryReward = tryRewardFlow.first()
        val frequency = rewardFrequencyFlow.first()
        val intervalTime = rewardIntervalTimeFlow.first()

        return RewardState(tryReward, frequency, intervalTime)
    }

    /**
     * Public so callers can collect changes; it emits 0L until a value is stored.
     */
    val tryRewardFlow: Flow<Long> = dataStore.preferenceFlow(PreferenceKeys.KEY_TRY_REWARD, 0L)
    private val adVideoFrequencyFlow = dataStore.preferenceFlow(PreferenceKeys.KEY_AD_VIDEO_FREQUENCY, 0)
    private val adIntervalTimeFlow = dataStore.preferenceFlow(PreferenceKeys.KEY_AD_INTERVAL_TIME, 0L)

    private val rewardFrequencyFlow = dataStore.preferenceFlow(PreferenceKeys.KEY_REWARD_FREQUENCY, 0)

    private val rewardIntervalTimeFlow = dataStore.preferenceFlow(PreferenceKeys.KEY_REWARD_INTERVAL_TIME, 0L)
    private val rewardSwitchAdFlow = dataStore.preferenceFlow(PreferenceKeys.KEY_REWARD_SWITCH_AD, 0)

    companion object

    /**
     * The key strings are the names saved on disk, so changing one makes the stored value under
     * the old name unreadable.
     */
    private object PreferenceKeys {
        val KEY_AD_VIDEO_FREQUENCY = intPreferencesKey("ad_video_frequency_key")
        val KEY_AD_INTERVAL_TIME = longPreferencesKey("ad_interval_time_key")
        val KEY_TRY_REWARD = longPreferencesKey("try_reward_key")

        val KEY_REWARD_FREQUENCY = intPreferencesKey("try_reward_frequency_key")
        val KEY_REWARD_INTERVAL_TIME = longPreferencesKey("try_reward_interval_time_key")
        val KEY_REWARD_SWITCH_AD = intPreferencesKey("switch_ad_key")
    }
}

/*
 * Persists the player's settings in a Preferences DataStore named "setting" and exposes each one
 * as a Flow, built by preferenceFlow from a key and a value of that key's type. The update
 * functions each write a single key through storeValue. overlayConfig and playerConfig build
 * config objects from the current values by taking first() of several of these flows. The overlay
 * resolution is stored as a Gson JSON string and decoded back into a Resolution on read. The
 * buffer setting is stored as an index and turned into milliseconds by bufferFlow.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.OverlayConfig
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.PlayerConfig
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.Resolution
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.mapPreferences
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.preferenceFlow
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.storeValue
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.tryData
import jp.gr.java_conf.gibsonnishi.logger_preference_extension.LogOutputDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SettingsRepository(context: Context) :
    LogOutputDataStore("setting") {

    /**
     * Extension property declared inside the class, so it can only be used here; the delegate
     * supplies the DataStore that every flow and update below shares.
     */
    private val Context.settingDataStore: DataStore<Preferences> by preferencesDataStore(name = "setting")

    private val dataStore = context.settingDataStore

    private val gson: Gson = Gson()

    /**
     * Failures while reading the store go to the handler from tryData before mapPreferences turns
     * each Preferences snapshot into the emitted value.
     */
    val preferencesFlow = dataStore
        .data
        .catch(tryData())
        .mapPreferences()

    // Map preferences
    val provideTypeFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_PROVIDE, 1)

    val overlayTypeFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_OVERLAY, 0)

    val overlayPreviousFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_OVERLAY_PREVIOUS, true)

    // Falls back to 640x360 when nothing is stored or the stored size is invalid
    private val overlayResolutionFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_OVERLAY_RESOLUTION, "")
        .map {
            // An empty string stands for nothing saved yet.
            if (it.isEmpty()) {
                Resolution(640, 360)
            } else {
                // A decoded size with either side zero is replaced as well, so {"w":0,"h":720}
                // yields 640x360.
                gson.fromJson(it, Resolution::class.java)
                    .let { resolution ->
                        if (resolution.w == 0 || resolution.h == 0) Resolution(
                            640,
                            360
                        ) else resolution
                    }
            }
        }

    val bufferNumberFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_BUFFER, 1)

    val muteFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_MUTE, true)

    val muteMessageFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_MUTE_MESSAGE, true)

    val enableToolbarAutoHideFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_TOOLBAR_AUTO_HIDE, true)

    val notificationFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_NOTIFICATION, true)

    val touchControlFlow = dataStore
        .preferenceFlow(PreferenceKeys.KEY_TOUCH_CONTROL, false)

    // Buffer setting number to duration in milliseconds
    val bufferFlow: Flow<Int> = bufferNumberFlow.map {
        // Index 0 to 3 picks the duration, so 2 gives 60000; any other index, such as 5 or -1,
        // gives 15000, the same as 0.
        when (it) {
            0 -> 15000
            1 -> 30000
            2 -> 60000
            3 -> 180000
            else -> 15000
        }
    }

    /**
     * Each field comes from its own first() call, so each suspends for one emission of its flow.
     */
    suspend fun overlayConfig(): OverlayConfig =
        OverlayConfig(
            overlayPreviousFlow.first(),
            overlayTypeFlow.first() + 1,
            overlayResolutionFlow.first(),
            provideTypeFlow.first()
        )

    suspend fun playerConfig(): PlayerConfig {
        // Worked numbers: index 1 gives 30000, long 10000 and short 5000; index 0 gives 15000,
        // 5000 and 2500. Integer division truncates, though all four durations divide evenly.
        val duration = bufferFlow.first()
        val longDuration = duration / 3
        val shortDuration = longDuration / 2
        // The buffer duration fills both of the first two parameters.
        return PlayerConfig(
            duration,
            duration,
            shortDuration,
            longDuration,
            muteFlow.first(),
            muteMessageFlow.first()
        )
    }

    suspend fun updateNotification(value: Boolean) =
        dataStore.storeValue(PreferenceKeys.KEY_NOTIFICATION, value)

    suspend fun updateMute(value: Boolean) =
        dataStore.storeValue(PreferenceKeys.KEY_MUTE, value)

    suspend fun updateMuteMessage(value: Boolean) =
        dataStore.storeValue(PreferenceKeys.KEY_MUTE_MESSAGE, value)

    suspend fun updateEnableToolbarAutoHide(value: Boolean) =
        dataStore.storeValue(PreferenceKeys.KEY_TOOLBAR_AUTO_HIDE, value)

    suspend fun updateBufferNumber(value: Int) =
        dataStore.storeValue(PreferenceKeys.KEY_BUFFER, value)

    suspend fun updateProvideType(value: Int) =
        dataStore.storeValue(PreferenceKeys.KEY_PROVIDE, value)

    suspend fun updateTouchControl(value: Boolean) =
        dataStore.storeValue(PreferenceKeys.KEY_TOUCH_CONTROL, value)

    suspend fun updateOverlayType(value: Int) =
        dataStore.storeValue(PreferenceKeys.KEY_OVERLAY, value)

    suspend fun updateOverlayPrevious(value: Boolean) =
        dataStore.storeValue(PreferenceKeys.KEY_OVERLAY_PREVIOUS, value)

    /**
     * Written as Gson JSON so that overlayResolutionFlow can decode it with the same Gson
     * instance.
     */
    suspend fun updateOverlayResolution(value: Resolution) =
        dataStore.storeValue(PreferenceKeys.KEY_OVERLAY_RESOLUTION, gson.toJson(value))

    companion object

    /**
     * These key names are the names stored on disk, so renaming one leaves values saved under the
     * old name unread. Each key's type must match the type of the value used with it in
     * preferenceFlow and storeValue.
     */
    private object PreferenceKeys {
        val KEY_PROVIDE = intPreferencesKey("provide_v1_key")
        val KEY_OVERLAY = intPreferencesKey("overlay_key")
        val KEY_OVERLAY_PREVIOUS = booleanPreferencesKey("overlay_previous_key")
        val KEY_OVERLAY_RESOLUTION = stringPreferencesKey("overlay_resolution_key")
        val KEY_MUTE = booleanPreferencesKey("mute_key")
        val KEY_MUTE_MESSAGE = booleanPreferencesKey("mute_message_key")
        val KEY_NOTIFICATION = booleanPreferencesKey("notify_key")
        val KEY_TOUCH_CONTROL = booleanPreferencesKey("touch_control_key")
        val KEY_BUFFER = intPreferencesKey("buffer_key")
        val KEY_TOOLBAR_AUTO_HIDE = booleanPreferencesKey("toolbar_auto_hide_key")
    }

}

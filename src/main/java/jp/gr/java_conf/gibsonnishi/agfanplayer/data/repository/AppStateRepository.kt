/*
 * Keeps app-wide flags and counters in a Preferences DataStore opened from the given Context. Each
 * value is exposed as a Flow and written through a matching suspend update function. Every value
 * has exactly one key in PreferenceKeys. Its Flow reads that key through preferenceFlow with a
 * fallback that applies until something is stored, and its update function writes the same key
 * through storeValue. The class also extends LogOutputDataStore under the name "app_state", the
 * same name its own DataStore file uses.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

import javax.inject.Singleton

import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.preferenceFlow
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.storeValue
import jp.gr.java_conf.gibsonnishi.logger_preference_extension.LogOutputDataStore

import kotlin.properties.ReadOnlyProperty

import kotlinx.coroutines.flow.Flow

@Singleton
class AppStateRepository(context: Context): LogOutputDataStore("app_state") {
    /**
     * Delegate from preferencesDataStore, held as a plain field rather than used with by, so the
     * store can be opened from the Context passed to the constructor.
     */
    private val settingDataStore: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name = "app_state")
    /**
     * Calls the delegate's getValue directly, passing the Context as the receiver and this field
     * as the property, which is what by delegation would do on access.
     */
    private fun getSettingDataStore(context: Context) = settingDataStore.getValue(context, this::settingDataStore)
    /**
     * Must stay below settingDataStore. Initializers run in declaration order, so moving this line
     * above it would call getValue on a field not yet assigned.
     */
    private val dataStore = getSettingDataStore(context)

    companion object

    /**
     * The strings are the stored key names. Renaming a string makes existing installs fall back to
     * the default again, while renaming only the Kotlin constant has no such effect.
     */
    private object PreferenceKeys {
        val KEY_PREVIOUS_VERSION = longPreferencesKey("previous_version_key")
        val KEY_INITIALIZED_ACTIVATION = booleanPreferencesKey("initialized_activation_key")
        val KEY_BATTERY_OPTIMIZATION_IGNORE = booleanPreferencesKey("battery_optimization_ignore_key")
        val KEY_PREVIOUS_TIME_FETCH = longPreferencesKey("previous_time_fetch_key")
        val KEY_OLD_PARTNER_APP_IGNORE = booleanPreferencesKey("old_partner_app_ignore_key")
        val KEY_UPDATE_VERSION_APP_IGNORE = longPreferencesKey("update_version_app_ignore_key")
        val KEY_BUG_INFO_IGNORE = longPreferencesKey("update_bug_info_ignore_key")
        val KEY_NOTIFICATIONS_PERMISSION_IGNORE = booleanPreferencesKey("notifications_permission_ignore_key")
    }

    val previousVersion: Flow<Long> = dataStore.preferenceFlow(PreferenceKeys.KEY_PREVIOUS_VERSION, 0L)
    val initializedActivation: Flow<Boolean> = dataStore.preferenceFlow(PreferenceKeys.KEY_INITIALIZED_ACTIVATION, false)

    val ignoreBatteryOptimization: Flow<Boolean> = dataStore.preferenceFlow(PreferenceKeys.KEY_BATTERY_OPTIMIZATION_IGNORE, false)

    val previousFetchedTime: Flow<Long> = dataStore.preferenceFlow(PreferenceKeys.KEY_PREVIOUS_TIME_FETCH, 0L)

    val ignoreOldPartnerApp: Flow<Boolean> = dataStore.preferenceFlow(PreferenceKeys.KEY_OLD_PARTNER_APP_IGNORE, false)

    /**
     * Unlike the other Long values, this one falls back to 3000 rather than 0 until
     * updateIgnoreUpdateVersionApp stores a value.
     */
    val ignoreUpdateVersionApp: Flow<Long> = dataStore.preferenceFlow(PreferenceKeys.KEY_UPDATE_VERSION_APP_IGNORE, 3000L)

    val ignoreBugInformation: Flow<Long> = dataStore.preferenceFlow(PreferenceKeys.KEY_BUG_INFO_IGNORE, 0L)

    val ignoreNotifications: Flow<Boolean> = dataStore.preferenceFlow(PreferenceKeys.KEY_NOTIFICATIONS_PERMISSION_IGNORE, false)

    /**
     * Each update writes only its own key and suspends until storeValue returns; the corresponding
     * Flow above reads that same key.
     */
    suspend fun updatePreviousVersion(value: Long) {
        dataStore.storeValue(PreferenceKeys.KEY_PREVIOUS_VERSION, value)
    }

    suspend fun updateInitialActivation(value: Boolean) {
        dataStore.storeValue(PreferenceKeys.KEY_INITIALIZED_ACTIVATION, value)
    }

    suspend fun updateIgnoreBatteryOptimization(value: Boolean) {
        dataStore.storeValue(PreferenceKeys.KEY_BATTERY_OPTIMIZATION_IGNORE, value)
    }

    suspend fun updatePreviousFetchedTime(value: Long) {
        dataStore.storeValue(PreferenceKeys.KEY_PREVIOUS_TIME_FETCH, value)
    }

    suspend fun updateIgnoreOldPartnerApp(value: Boolean) {
        dataStore.storeValue(PreferenceKeys.KEY_OLD_PARTNER_APP_IGNORE, value)
    }

    suspend fun updateIgnoreUpdateVersionApp(value: Long) {
        dataStore.storeValue(PreferenceKeys.KEY_UPDATE_VERSION_APP_IGNORE, value)
    }

    suspend fun updateIgnoreBugInformation(value: Long) {
        dataStore.storeValue(PreferenceKeys.KEY_BUG_INFO_IGNORE, value)
    }

    suspend fun updateIgnoreNotifications(value: Boolean) {
        dataStore.storeValue(PreferenceKeys.KEY_NOTIFICATIONS_PERMISSION_IGNORE, value)
    }
}

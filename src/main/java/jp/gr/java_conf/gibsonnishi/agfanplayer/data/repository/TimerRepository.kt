/*
 * Keeps the auto-off timer settings, a time value and a notify-dialog flag, in a Preferences
 * DataStore named "timer". Callers can observe the time as a flow, read both values at once as an
 * AutoOffState snapshot, write each value separately, or reset both together.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.preferenceFlow
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.storeValue
import jp.gr.java_conf.gibsonnishi.logger_preference_extension.LogOutputDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Singleton
class TimerRepository(
    context: Context
) : LogOutputDataStore("timer") {

    /**
     * Snapshot of both stored settings at the moment autoOffState reads them.
     */
    data class AutoOffState(
        val time: Long,
        val showNotifyDialog: Boolean
    )

    private val Context.settingDataStore by preferencesDataStore("timer")

    // Must be initialized before the flows below, which read from it
    private val dataStore: DataStore<Preferences> = context.settingDataStore

    /**
     * 0L and false are passed to preferenceFlow as the fallback values for keys that were never
     * written.
     */
    val autoOffTimeFlow: Flow<Long> = dataStore.preferenceFlow(PreferenceKeys.KEY_AUTO_OFF_TIME, 0L)
    private val showAutoOffTimerNotifyDialogFlow: Flow<Boolean> = dataStore
        .preferenceFlow(PreferenceKeys.KEY_AUTO_OFF_TIMER_DIALOG, false)

    /**
     * Takes only the first emission of each flow, so it suspends until both current values are
     * read. The two reads are separate, so a write between them can mix old and new values.
     */
    suspend fun autoOffState(): AutoOffState {
        val time = autoOffTimeFlow.first()
        val showNotifyDialog = showAutoOffTimerNotifyDialogFlow.first()
        return AutoOffState(
            time = time,
            showNotifyDialog = showNotifyDialog
        )
    }

    /**
     * Writes 0 and false as two separate edits, not one atomic update.
     */
    suspend fun reset() {
        updateAutoOffTime(0)
        updateAutoOffTimerNotifyDialog(false)
    }

    suspend fun updateAutoOffTime(value: Long) {
        dataStore.storeValue(PreferenceKeys.KEY_AUTO_OFF_TIME, value)
    }

    suspend fun updateAutoOffTimerNotifyDialog(value: Boolean) {
        dataStore.storeValue(PreferenceKeys.KEY_AUTO_OFF_TIMER_DIALOG, value)
    }

    ////////////////////////////////////////////////////////////////////////
    // 定数定義
    ////////////////////////////////////////////////////////////////////////

    private object PreferenceKeys {
        val KEY_AUTO_OFF_TIME = longPreferencesKey("auto_off_time_key")
        val KEY_AUTO_OFF_TIMER_DIALOG = booleanPreferencesKey("auto_off_timer_dialog_key")
    }

    companion object
}

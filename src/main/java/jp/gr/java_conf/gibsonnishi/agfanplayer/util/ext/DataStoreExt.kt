/*
 * Extension helpers for reading and writing Preferences DataStore values as flows. On reads, an
 * IOException from the store becomes a single empty Preferences emission, so keyed lookups fall
 * back to their defaults. Any other error propagates. tryData exposes that same recovery as a
 * value for catch, and mapPreferences wraps a flow in PreferencesAsMapFlow.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

inline fun <T> DataStore<Preferences>.preferenceFlow(key: Preferences.Key<T>, default: T): Flow<T> {
    // A read failure yields empty preferences; any other error is rethrown
    return data.catch {
        if (it is IOException) {
            emit(emptyPreferences())
        } else {
            throw it
        }
    }.map { prefs -> prefs[key] ?: default }
}

suspend inline fun <T> DataStore<Preferences>.storeValue(
    key: Preferences.Key<T>,
    value: T,
) {
    edit { preferences ->
        if (preferences[key] != value) {
            preferences[key] = value
        }
    }
}

internal suspend fun FlowCollector<Preferences>.fromLocalStorageCatch(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        throw e
    }
}

/**
 * For `.catch(tryData())`: the handler of fromLocalStorageCatch as a value.
 */
fun tryData(): suspend FlowCollector<Preferences>.(Throwable) -> Unit = { fromLocalStorageCatch(it) }

fun Flow<Preferences>.mapPreferences(): Flow<Map<Preferences.Key<*>, Any>> = PreferencesAsMapFlow(this)

/*
 * Flow that turns each Preferences emission from upstream into the value stored under one key,
 * emitting null when the key is absent. LocalStorageDefaultCollector can replace those nulls with
 * a default.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocalStorageFlow<T>(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<T>
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        upstream.collect { prefs ->
            collector.emit(prefs[key])
        }
    }
}

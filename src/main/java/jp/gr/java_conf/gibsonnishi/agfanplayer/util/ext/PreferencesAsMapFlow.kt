/*
 * Flow that re-emits each Preferences snapshot from upstream as its key-to-value map, one map per
 * upstream emission. Upstream is collected only when this flow is collected.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesAsMapFlow(
    private val upstream: Flow<Preferences>
) : Flow<Map<Preferences.Key<*>, Any>> {

    override suspend fun collect(collector: FlowCollector<Map<Preferences.Key<*>, Any>>) {
        upstream.collect { prefs ->
            collector.emit(prefs.asMap())
        }
    }
}

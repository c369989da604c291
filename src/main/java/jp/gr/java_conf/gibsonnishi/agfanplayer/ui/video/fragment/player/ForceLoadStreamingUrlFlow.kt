/*
 * Exposes an action flow as a ServerUrl flow; each collect subscribes to the source through a
 * ForceLoadStreamingUrlCollector, so the source may carry only ForceLoadStreamingUrl actions.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ForceLoadStreamingUrlFlow(private val source: Flow<VideoPlayerAction<*>>) : Flow<ServerUrl> {
    override suspend fun collect(collector: FlowCollector<ServerUrl>) {
        source.collect(ForceLoadStreamingUrlCollector(collector))
    }
}

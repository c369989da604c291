/*
 * Re-types an action flow as a ServerUrl flow; each collect re-collects the source through a
 * StreamingUrlCollector, so every element must be a LoadStreamingUrl action.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * VideoPlayerAction.LoadStreamingUrlの型を実際のデータ型にするための細工
 */
internal class StreamingUrlFlow(private val source: Flow<VideoPlayerAction<*>>) : Flow<ServerUrl> {
    override suspend fun collect(collector: FlowCollector<ServerUrl>) {
        source.collect(StreamingUrlCollector(collector))
    }
}

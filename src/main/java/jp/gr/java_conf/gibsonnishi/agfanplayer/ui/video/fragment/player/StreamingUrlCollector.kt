/*
 * Unwraps load-streaming-url actions into their ServerUrl payload and forwards it to the wrapped
 * collector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import kotlinx.coroutines.flow.FlowCollector

internal class StreamingUrlCollector(
        private val collector: FlowCollector<ServerUrl>
) : FlowCollector<VideoPlayerAction<*>> {
    override suspend fun emit(value: VideoPlayerAction<*>) {
        // The cast throws ClassCastException for any other subtype and smart-casts value so data
        // is a ServerUrl.
        value as VideoPlayerAction.LoadStreamingUrl
        collector.emit(value.data)
    }
}

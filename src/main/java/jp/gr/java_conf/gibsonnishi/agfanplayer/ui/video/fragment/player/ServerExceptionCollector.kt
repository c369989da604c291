/*
 * Unwraps server-exception actions into their GetServerUrlException payload and forwards it to the
 * wrapped collector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.GetServerUrlException
import kotlinx.coroutines.flow.FlowCollector

internal class ServerExceptionCollector(
        private val collector: FlowCollector<GetServerUrlException>
) : FlowCollector<VideoPlayerAction<*>> {
    override suspend fun emit(value: VideoPlayerAction<*>) {
        // Only ServerException actions pass this cast; any other subtype throws
        // ClassCastException, and value is then smart-cast so data is typed.
        value as VideoPlayerAction.ServerException
        collector.emit(value.data)
    }
}

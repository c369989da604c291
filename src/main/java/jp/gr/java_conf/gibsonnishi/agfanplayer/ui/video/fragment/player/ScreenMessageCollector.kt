/*
 * Unwraps screen-message actions into their MessageEntity payload and passes it on to the wrapped
 * collector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenMessageCollector(
        private val collector: FlowCollector<MessageEntity>
) : FlowCollector<VideoPlayerAction<*>> {
    override suspend fun emit(value: VideoPlayerAction<*>) {
        // Any other action subtype fails this cast with ClassCastException; after it, value is
        // smart-cast so data is typed.
        value as VideoPlayerAction.ScreenMessage
        collector.emit(value.data)
    }
}

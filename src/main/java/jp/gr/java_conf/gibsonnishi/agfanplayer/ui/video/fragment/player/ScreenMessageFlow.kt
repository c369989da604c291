/*
 * Presents an action flow as a MessageEntity flow; every collect runs the source through a
 * ScreenMessageCollector, so each element must be a ScreenMessage action.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 画面にメッセージを出すイベント
 */
internal class ScreenMessageFlow(private val source: Flow<VideoPlayerAction<*>>) : Flow<MessageEntity> {
    override suspend fun collect(collector: FlowCollector<MessageEntity>) {
        source.collect(ScreenMessageCollector(collector))
    }
}

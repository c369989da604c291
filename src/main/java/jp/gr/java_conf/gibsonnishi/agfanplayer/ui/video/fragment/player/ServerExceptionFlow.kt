/*
 * Presents an action flow as a GetServerUrlException flow; each collect subscribes to the source
 * through a ServerExceptionCollector, so the source must carry only ServerException actions.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.GetServerUrlException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * サーバーURL取得で起きた例外を受け取るイベント
 */
internal class ServerExceptionFlow(private val source: Flow<VideoPlayerAction<*>>) : Flow<GetServerUrlException> {
    override suspend fun collect(collector: FlowCollector<GetServerUrlException>) {
        source.collect(ServerExceptionCollector(collector))
    }
}

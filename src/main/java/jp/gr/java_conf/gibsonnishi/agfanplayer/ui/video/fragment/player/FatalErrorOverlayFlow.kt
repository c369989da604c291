/*
 * Turns an action flow into a String flow; each collect re-collects the source through a
 * FatalErrorOverlayCollector, so every element must be a FatalErrorOverlay.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 致命的失敗をViewオーバーレイ用に流すイベント
 */
internal class FatalErrorOverlayFlow(private val source: Flow<VideoPlayerAction<*>>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FatalErrorOverlayCollector(collector))
    }
}

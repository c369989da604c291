/*
 * Unwraps fatal-error-overlay actions into their String payload for a downstream collector.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import kotlinx.coroutines.flow.FlowCollector

internal class FatalErrorOverlayCollector(
        private val collector: FlowCollector<String>
) : FlowCollector<VideoPlayerAction<*>> {
    override suspend fun emit(value: VideoPlayerAction<*>) {
        // Any other action subtype throws ClassCastException here, and a null data throws at the
        // !! below.
        value as VideoPlayerAction.FatalErrorOverlay
        collector.emit(value.data!!)
    }
}

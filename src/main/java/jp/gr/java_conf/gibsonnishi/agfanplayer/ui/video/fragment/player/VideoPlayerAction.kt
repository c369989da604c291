/*
 * Defines the actions the video player's flux flow carries, each a sealed subclass whose data is
 * its payload: a server URL for normal or forced loading, a screen message, a URL-fetch exception,
 * or a nullable string for the fatal error overlay.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.GetServerUrlException
import jp.gr.java_conf.gibsonnishi.flux.Action

sealed class VideoPlayerAction<T> : Action<T> {
    class LoadStreamingUrl(override val data: ServerUrl) : VideoPlayerAction<ServerUrl>()

    class ForceLoadStreamingUrl(override val data: ServerUrl) : VideoPlayerAction<ServerUrl>()

    class ScreenMessage(override val data: MessageEntity) : VideoPlayerAction<MessageEntity>()

    class ServerException(override val data: GetServerUrlException) : VideoPlayerAction<GetServerUrlException>()

    class FatalErrorOverlay(override val data: String?) : VideoPlayerAction<String?>()
}

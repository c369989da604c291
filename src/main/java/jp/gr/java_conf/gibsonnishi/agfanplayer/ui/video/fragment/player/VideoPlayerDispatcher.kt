/*
 * Routes each VideoPlayerAction subtype to its own stream. One dispatch overload per action type
 * pushes the action into a private flow, and a read-only view of that flow is exposed for
 * collectors. Streaming-URL loads use a state-style flow, while forced loads, screen messages and
 * server errors use shared flows. The fatal overlay uses an event flow fed with trySend. Overload
 * resolution on the action's declared subtype decides which stream receives it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.GetServerUrlException
import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.flow.asUninitializedStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class VideoPlayerDispatcher : Dispatcher() {
    private val dispatcherLoadStreamingUrl = dispatcherStateFlow<VideoPlayerAction<ServerUrl>>()
    val onLoadStreamingUrl = dispatcherLoadStreamingUrl.asUninitializedStateFlow()
    fun dispatch(action: VideoPlayerAction.LoadStreamingUrl) {
        dispatcherLoadStreamingUrl.tryEmit(action)
    }


    private val dispatcherForceLoadStreamingUrl = dispatcherSharedFlow<VideoPlayerAction<ServerUrl>>()
    val onForceLoadStreamingUrl = dispatcherForceLoadStreamingUrl.asSharedFlow()
    /**
     * tryEmit on a shared flow does not suspend, so these dispatch calls work outside a coroutine,
     * and its Boolean result is not checked.
     */
    fun dispatch(action: VideoPlayerAction.ForceLoadStreamingUrl) {
        dispatcherForceLoadStreamingUrl.tryEmit(action)
    }


    private val dispatcherScreenMessage = dispatcherSharedFlow<VideoPlayerAction<MessageEntity>>()
    val onScreenMessage = dispatcherScreenMessage.asSharedFlow()
    fun dispatch(action: VideoPlayerAction.ScreenMessage) {
        dispatcherScreenMessage.tryEmit(action)
    }


    private val dispatcherServerException = dispatcherSharedFlow<VideoPlayerAction<GetServerUrlException>>()
    val onServerException = dispatcherServerException.asSharedFlow()
    fun dispatch(action: VideoPlayerAction.ServerException) {
        dispatcherServerException.tryEmit(action)
    }


    private val dispatcherFatalErrorOverlay = dispatcherEventFlow<VideoPlayerAction<String?>>()
    val onFatalErrorOverlay = dispatcherFatalErrorOverlay.receiveAsFlow
    fun dispatch(action: VideoPlayerAction.FatalErrorOverlay) {
        dispatcherFatalErrorOverlay.trySend(action)
    }
}

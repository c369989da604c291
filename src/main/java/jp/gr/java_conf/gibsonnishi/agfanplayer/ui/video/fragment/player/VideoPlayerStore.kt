/*
 * Gathers the video player's observable streams: five dispatcher action flows narrowed to typed
 * payloads by the wrapper flows, plus two settings flows, and passes clearing on to the action
 * creator.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.GetServerUrlException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository
import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.Flow

class VideoPlayerStore(
        dispatcher: VideoPlayerDispatcher,
        val actionCreator: VideoPlayerActionCreator,
        settingsRepository: SettingsRepository
) : Store() {
    /**
     * Each wrapper subscribes to its dispatcher flow only when collected and casts every element,
     * so each dispatcher flow passed in must hold only the matching action type.
     */
    val stateStreamingUrl: Flow<ServerUrl> = StreamingUrlFlow(dispatcher.onLoadStreamingUrl)
    val eventForceLoadStreamingUrl: Flow<ServerUrl> = ForceLoadStreamingUrlFlow(dispatcher.onForceLoadStreamingUrl)
    val eventScreenMessage: Flow<MessageEntity> = ScreenMessageFlow(dispatcher.onScreenMessage)
    val eventServerException: Flow<GetServerUrlException> = ServerExceptionFlow(dispatcher.onServerException)
    val eventFatalErrorOverlay: Flow<String> = FatalErrorOverlayFlow(dispatcher.onFatalErrorOverlay)

    /**
     * Taken from the repository as is, without any wrapper.
     */
    val stateTouchControl = settingsRepository.touchControlFlow
    val stateBufferChange = settingsRepository.bufferFlow

    /**
     * Runs the base cleanup first, then calls onCleared on the action creator.
     */
    override fun onCleared() {
        super.onCleared()
        this.actionCreator.onCleared()
    }
}

/*
 * Hosts the video player view and a gesture overlay, and connects a fragment-scoped
 * VideoPlayerStore with the activity-scoped MainVideoStore. onViewCreated sets up the layout for
 * the current orientation, wires the gestures and subscribes to both stores. It then requests the
 * streaming URL, and the arrival of that URL is what starts the player. onStart prepares the
 * background service, and onResume hands the player view back to the store. The requestOverlay
 * flag is shared by startOverlay and removePlayerView. It decides whether removing the player
 * starts the background service.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.activity_ktx.getStreamMusicVolume
import jp.gr.java_conf.gibsonnishi.activity_ktx.setStreamMusicVolume
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.FinishEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentVideoPlayerBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.realtest.RealTestCase
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * The host activity can receive taps, margin requests and reboot requests by implementing
 * VideoPlayerListener.
 */
class VideoPlayerFragment : DaggerFragment(), LifecycleObserver {

    @Inject
    lateinit var storeProvider: StoreProvider

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Set in onCreateView, so every binding access below assumes the view has been created.
     */
    private var binding by autoCleared<FragmentVideoPlayerBinding>()

    /**
     * Scoped to this fragment through storeProvider. It is lazy, so it is first resolved after
     * DaggerFragment has injected storeProvider in onAttach.
     */
    private val store: VideoPlayerStore by lazy {
        storeProvider.get(this, VideoPlayerStore::class)
    }

    /**
     * Scoped to the activity, so its events and action creator are shared beyond this fragment. It
     * needs the fragment to be attached.
     */
    private val parentStore: MainVideoStore by lazy {
        storeProvider.get(requireActivity(), MainVideoStore::class)
    }

    /**
     * Stays null unless the host context implements VideoPlayerListener, which is why every call
     * through it uses a safe call.
     */
    private var listener: VideoPlayerListener? = null

    /**
     * Set to true only by startOverlay just before it calls removePlayerView(true). It is reset to
     * false by every removePlayerView call that finds a player use case.
     */
    private var requestOverlay = false

    companion object {
        fun newInstance(): VideoPlayerFragment {
            return VideoPlayerFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.fbD("<VideoPlayerFragment>.onAttach")

        if (context is VideoPlayerListener) {
            this.listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.fbD("<VideoPlayerFragment>.onCreateView")
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_player, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.fbD("<VideoPlayerFragment>.onViewCreated")

        // 縦か横か
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横
            initLandscapeLayout()
        } else {
            // 縦
            initPortraitLayout()
        }

        initGestureControl()

        // passive subscribe( no call action creator )
        store.stateStreamingUrl.observeLunchStarted(this) { url ->
            Logger.d("stateStreamingUrl:$url")
            // Every URL emission updates the parent's emergency mode from isRecovery and then runs
            // initPlayer again, so a later emission restarts the player.
            parentStore.actionCreator.setEmergencyMode(url.isRecovery)
            initPlayer(url)
        }
        store.eventScreenMessage.observeLunchStarted(this) {
            parentStore.actionCreator.showMessage(it)
        }
        store.stateTouchControl.observeLunchStarted(this) {
            binding.gestureControlScreenView.touchControlLock(it)
        }

        // On each buffer change the store resets the buffer and restarts playback on the current
        // player view.
        store.stateBufferChange.observeLunchStarted(this) {
            // buffer reset & play
            store.actionCreator.requestBufferResetAndPlay(binding.playerView)
        }

        store.eventServerException.observeLunchStarted(this) {
            val message: String? = it.message
            // Uses the exception's own message and falls back to errorMessage when that message is
            // null.
            binding.playerView.setErrorMessage(message ?: it.errorMessage)
        }

        store.eventFatalErrorOverlay.observeLunchStarted(this) {
            // Registers the player view with the store again before showing the low-priority
            // message.
            setPlayerView()
            parentStore.actionCreator.showMessage(MessageEntity.low(it))
        }

        // passive subscribe( no call creator )
        parentStore.eventSharedFinish.observeLunchStarted(this) {
            Logger.d(it.finishAction.toString())
            // Every shared finish event is dispatched by its action in finishActionResolve.
            finishActionResolve(it.finishAction)
        }

        parentStore.eventSharedTakeScreenShot.observeLunchStarted(this) {
            // Screenshots are taken from this fragment's player view when the parent requests one.
            store.actionCreator.takeScreenShot(requireContext(), binding.playerView)
        }

        parentStore.eventSharedChangeProvideType.observeLunchStarted(this) {
            Logger.d("eventSharedChangeProvideType:$it")
            // Passes true, while the first load at the end of onViewCreated passes false. In both
            // cases the result comes back through stateStreamingUrl.
            store.actionCreator.fetchLoadStreamingUrl(true)
        }

        parentStore.eventSharedForceFetchWebServicesAll.observeLunchStarted(this) {
            Logger.d("eventSharedForceFetchWebServicesAll:$it")
            store.actionCreator.forceFetchLoadStreamingUrl()
        }

        store.eventForceLoadStreamingUrl.observeLunchStarted(this) {
            Logger.d("eventForceLoadStreamingUrl:$it")
            parentStore.actionCreator.setEmergencyMode(it.isRecovery)
            // A forced load goes through forceStart instead of initPlayer, so setPlayerView is not
            // called again on this path.
            forceInitPlayer(it)
        }

        parentStore.eventOnPauseActivity.observeLunchStarted(this) {
            Logger.fbD("<VideoPlayerFragment>.eventOnPauseActivity:$it, ${RealTestCase.time()}")
            // Passes false, so if a player was still attached, pausing the activity starts the
            // background service.
            removePlayerView(false)
        }

        // initialize LiveStreamingUrl
        store.actionCreator.fetchLoadStreamingUrl(false)
    }

    private fun forceInitPlayer(serverUrl: ServerUrl) {
        Logger.fbD("<VideoPlayerFragment>.forceInitPlayer : $serverUrl")
        binding.playerView.forceStart(serverUrl)
    }

    /**
     * Example: startOverlay sets requestOverlay and calls this with true while a use case exists,
     * so the service start is skipped and the flag is cleared. A pause calls it with false, so the
     * service starts. With no use case nothing happens, and the flag keeps its value.
     */
    private fun removePlayerView(isContinueOverlay: Boolean) {
        Logger.fbD("<VideoPlayerFragment>.removePlayerView : isContinueOverlay=$isContinueOverlay")
        if (binding.playerView.getPlayerUseCase() != null) {
            binding.playerView.removePlayerUseCase()
            if (isContinueOverlay && requestOverlay) {
                Logger.fbD("<VideoPlayerFragment>.removePlayerView : startBackgroundService skip -> request overlay")
                requestOverlay = false
            } else {
                Logger.fbD("<VideoPlayerFragment>.removePlayerView : call startBackgroundService")
                requestOverlay = false
                store.actionCreator.startBackgroundService()
            }
        } else {
            Logger.fbD("<VideoPlayerFragment>.removePlayerView : already removed")
        }
    }

    /**
     * Only FINISH, OVERLAY and REBOOT act; CANCEL and BACKGROUND only log.
     */
    private fun finishActionResolve(action: FinishEntity.Action) {
        Logger.fbD("<VideoPlayerFragment>.finishActionResolve : action=$action")
        when (action) {
            FinishEntity.Action.FINISH -> {
                Logger.e("bye!")
                binding.playerView.stop()
                store.actionCreator.stopBackgroundService()
            }
            FinishEntity.Action.CANCEL -> {
                Logger.e("cancel!")
            }
            FinishEntity.Action.OVERLAY -> {
                Logger.e("overlay!")
                startOverlay()
            }
            FinishEntity.Action.BACKGROUND -> {
                Logger.e("background!")
            }
            FinishEntity.Action.REBOOT -> {
                Logger.e("reboot!")
                // Removes the player with false, which may start the background service, and only
                // then asks the host to reboot the activity.
                removePlayerView(false)
                listener?.onRequestRebootActivity()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so it comes before resumeToForegroundPlay in onResume.
        store.actionCreator.setupBackgroundService()
    }

    override fun onResume() {
        super.onResume()
        Logger.fbD("<VideoPlayerFragment>.onResume")
        store.actionCreator.resumeToForegroundPlay()
        // Hands the player view back to the store, which onPause handling may have detached
        // through removePlayerView.
        setPlayerView()
    }

    override fun onPause() {
        Logger.fbD("<VideoPlayerFragment>.onPause, ${RealTestCase.time()}")
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.fbD("<VideoPlayerFragment>.onDestroy")
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.d("")

        // Any orientation other than portrait counts as landscape here. onViewCreated instead
        // checks for landscape first, so an undefined orientation goes to portrait there but to
        // landscape here.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            // 縦
            initPortraitLayout()
        }else{
            // 横
            initLandscapeLayout()
        }
    }

    private fun initPortraitLayout() {
        // Only logs; there is no portrait-specific layout work.
        Logger.fbD("<VideoPlayerFragment>.initPortraitLayout : onConfigurationChanged -> Portrait")
    }

    private fun initLandscapeLayout() {
        // Only logs; there is no landscape-specific layout work.
        Logger.fbD("<VideoPlayerFragment>.initLandscapeLayout : onConfigurationChanged -> Landscape")
    }

    /**
     * Vertical drags control window brightness and horizontal drags control music stream volume.
     * Each start callback returns the starting level, or 1f if it fails. Both scale maxima are set
     * here and set again at the start of each scroll.
     */
    private fun initGestureControl() {
        binding.gestureControlScreenView.percentVerticalScaleMax = 100
        binding.gestureControlScreenView.percentHorizontalScaleMax = 15
        binding.gestureControlScreenView.hide()
        // the first two listeners keep their defaults
        binding.gestureControlScreenView.setOnGestureListener(
                onStartVerticalScroll = {
                    try {
                        listener?.onRequestLevelViewMargin()?.let {
                            binding.gestureControlScreenView.setLevelVerticalViewMargin(it.top, it.bottom)
                        }

                        binding.gestureControlScreenView.percentVerticalScaleMax = 100

                        val activity: Activity = requireActivity()

                        // -2 marks a failed settings read, so the window brightness is only
                        // overridden when a real system value was obtained.
                        var brightness = -2
                        try {
                            brightness = Settings.System.getInt(activity.applicationContext.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                        } catch (e: Exception) {
                            // nop
                        }
                        // A window brightness of -1f means the window follows the system setting.
                        // The system value, on a 0..255 scale, is converted to 0..1; for example,
                        // 128 becomes about 0.502.
                        if (activity.window.attributes.screenBrightness == -1f && brightness != -2) {
                            activity.window.attributes.screenBrightness = brightness / 255.0F
                        }
                        activity.window.attributes.screenBrightness
                    } catch (e: Exception) {
                        Logger.fbE("<VideoPlayerFragment>.initGestureControl.onStartVerticalScroll : ${e.message}", e)
                        1f
                    }
                },
                onStartHorizontalScroll = {
                    try {
                        listener?.onRequestLevelViewMargin()?.let {
                            binding.gestureControlScreenView.setLevelHorizontalViewMargin(it.top, it.bottom)
                        }

                        binding.gestureControlScreenView.percentHorizontalScaleMax = 15

                        getStreamMusicVolume(requireContext())
                    } catch (e: Exception) {
                        Logger.fbE("<VideoPlayerFragment>.initGestureControl.onStartHorizontalScroll : ${e.message}", e)
                        1f
                    }
                },
                onVerticalScroll = {
                    try {
                        val activity: Activity = requireActivity()
                        val window = activity.window
                        val layoutParams = activity.window.attributes
                        // Values at or below zero become 0.01f, so a drag to the bottom never
                        // writes zero or a negative value. A negative value would hand brightness
                        // back to the system.
                        if (it <= 0f) {
                            layoutParams.screenBrightness = 0.01f
                        } else {
                            layoutParams.screenBrightness = it
                        }
                        // The attributes must be assigned back to the window for the change to
                        // take effect.
                        window.attributes = layoutParams
                    } catch (e: Exception) {
                        Logger.fbE("<VideoPlayerFragment>.initGestureControl.onVerticalScroll : ${e.message}", e)
                    }
                    Unit
                },
                onHorizontalScroll = {
                    try {
                        // The drag value is passed straight to the music stream volume helper.
                        setStreamMusicVolume(requireContext(), it)
                    } catch (e: Exception) {
                        Logger.fbE("<VideoPlayerFragment>.initGestureControl.onHorizontalScroll : ${e.message}", e)
                    }
                },
                onTap = {
                    try {
                        // A tap hides the gesture overlay and then forwards the tap to the host.
                        binding.gestureControlScreenView.hide()
                        listener?.onScreenTap()
                    } catch (e: Exception) {
                        Logger.fbE("<VideoPlayerFragment>.initGestureControl.onTap : ${e.message}", e)
                    }
                })
    }

    private fun initPlayer(serverUrl: ServerUrl) {
        Logger.fbD("<VideoPlayerFragment>.initPlayer : $serverUrl")
        // The view and its mute listener are registered before start, so the store already holds
        // the view when playback begins.
        setPlayerView()
        binding.playerView.start(serverUrl)
    }

    private fun setPlayerView() {
        // When audio is muted, a very-high-priority message is shown with the muting title and the
        // transient audio focus loss text.
        binding.playerView.setOnMuteListener {
            val title: String = resourceProvider.getString(R.string.MUTING_TITLE)
            val message: String = resourceProvider.getString(R.string.msg_audio_focus_transient_loss)
            parentStore.actionCreator.showMessage(MessageEntity.veryHigh(title, message))
        }
        store.actionCreator.setPlayerView(binding.playerView)
    }

    /**
     * Audio-only playback is refused with a message. The single-pass loop acts as a breakable
     * block: when nothing is playing it shows a message and breaks. When playback is running it
     * sets requestOverlay, so removePlayerView skips the background service, and then starts the
     * overlay.
     */
    private fun startOverlay() {
        // audio only
        if (binding.playerView.isAudioOnly) {
            parentStore.actionCreator.showMessage(MessageEntity.low(resourceProvider.getString(R.string.error_message_overlay_background_app_on)))
            return
        }

        // not playing
        finish@ for (i in 1..1) {
            if (!binding.playerView.isPlaying) {
                parentStore.actionCreator.showMessage(MessageEntity.low(resourceProvider.getString(R.string.error_message_overlay_background_playing_check)))
                break@finish
            }

            // playing
            requestOverlay = true
            removePlayerView(true)
            store.actionCreator.startBackgroundOverlay(requireActivity())
            return
        }
    }

    /**
     * Implemented by the host activity. onRequestLevelViewMargin may return null, in which case
     * the level view margins stay unchanged.
     */
    interface VideoPlayerListener {
        fun onScreenTap()

        fun onRequestLevelViewMargin(): Rect?

        fun onRequestRebootActivity()
    }
}

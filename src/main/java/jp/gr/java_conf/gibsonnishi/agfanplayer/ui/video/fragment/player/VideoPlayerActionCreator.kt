/*
 * Turns requests from the video player screen into work: fetching the HLS streaming URL, attaching
 * a player to an ExoPlayerView, moving playback between foreground, background and overlay, and
 * taking screenshots. Asynchronous steps run in actionCreatorScope through launchBy, whose first
 * lambda receives any thrown error. Results and failures reach the screen only as
 * VideoPlayerAction values sent through the dispatcher. Playback state lives in the shared
 * PlayerUseCase, which methods query (isStop, isPlay, serverUrl) before acting on it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player

import android.app.Activity
import android.content.Context
import android.os.Build

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerServiceStarter
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SurfaceViewScreenCapture
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.exception.RetrofitExceptionMessage
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.isWritePhotoGranted
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary.RuntimePermission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * The dispatcher is a var, so each dispatch goes to whichever dispatcher is assigned at that
 * moment.
 */
class VideoPlayerActionCreator(
  var dispatcher: VideoPlayerDispatcher,
  val webDataRepository: WebDataRepository,
  val settingsRepository: SettingsRepository,
  private val networkConnectionCompat: NetworkConnectionCompat,
  private val surfaceViewScreenCapture: SurfaceViewScreenCapture,
  val resourceProvider: ResourceProvider,
  val playerUseCase: PlayerUseCase,
  private val playerServiceStarter: PlayerServiceStarter,
) : ActionCreator() {

  /**
   * Every user-facing message in this class, including all screenshot feedback, goes out through
   * this single ScreenMessage action.
   */
  fun showMessage(messageEntity: MessageEntity) {
    dispatcher.dispatch(VideoPlayerAction.ScreenMessage(messageEntity))
  }

  fun fetchLoadStreamingUrl(isForce: Boolean): Job = actionCreatorScope.launchBy(
    { e: Throwable ->
      val isCancel = (e is RetrofitException) && (e.errorType == RetrofitException.ErrorType.CANCEL)
      if (isCancel) {
        Logger.e("cancel", e)
      } else {
        // The message text is built with the current connectivity state, so the same exception can
        // produce different text when offline.
        val exceptionMessage = RetrofitExceptionMessage.createServerException(resourceProvider, networkConnectionCompat.isConnected(), e)
        val isUnexpected = (e is RetrofitException) && (e.errorType == RetrofitException.ErrorType.UNEXPECTED)
        // UNEXPECTED errors are logged as errors together with the throwable, while other failures
        // are logged as warnings with only the message.
        if (isUnexpected) {
          Logger.fbE("<VideoPlayerActionCreator>.fetchLoadStreamingUrl : $exceptionMessage", e)
        } else {
          Logger.fbW("<VideoPlayerActionCreator>.fetchLoadStreamingUrl : $exceptionMessage")
        }
        dispatcher.dispatch(VideoPlayerAction.ServerException(exceptionMessage))
      }
    }
  ) {
    Logger.d("Force. :$isForce")
    // The fetch runs only when the player is stopped or the caller forces it. For example, with
    // the player running and isForce=false the coroutine returns here, and no URL or action is
    // produced.
    if (!playerUseCase.isStop() && !isForce) return@launchBy

    Logger.fbD("<VideoPlayerActionCreator>.fetchLoadStreamingUrl : Fetch URL because it is stopped. isForce=$isForce")

    // first() reads the current provide type once, so a later settings change does not refetch.
    val provideType = settingsRepository.provideTypeFlow.first()
    val serverUrl = webDataRepository.fetchHlsUrl(provideType)
    dispatcher.dispatch(VideoPlayerAction.LoadStreamingUrl(serverUrl))
  }

  /**
   * Unlike fetchLoadStreamingUrl, this fetch ignores player state, and its error handler drops
   * cancellations without logging them.
   */
  fun forceFetchLoadStreamingUrl(): Job = actionCreatorScope.launchBy(
    { e: Throwable ->
      val isCancel = (e is RetrofitException) && (e.errorType == RetrofitException.ErrorType.CANCEL)
      if (!isCancel) {
        val exceptionMessage = RetrofitExceptionMessage.createServerException(resourceProvider, networkConnectionCompat.isConnected(), e)
        val isUnexpected = (e is RetrofitException) && (e.errorType == RetrofitException.ErrorType.UNEXPECTED)
        if (isUnexpected) {
          Logger.fbE("<VideoPlayerActionCreator>.forceFetchLoadStreamingUrl : $exceptionMessage", e)
        } else {
          Logger.fbW("<VideoPlayerActionCreator>.forceFetchLoadStreamingUrl : $exceptionMessage")
        }
        dispatcher.dispatch(VideoPlayerAction.ServerException(exceptionMessage))
      }
    }
  ) {
    Logger.fbD("<VideoPlayerActionCreator>.forceFetchLoadStreamingUrl : Fetch URL because it is stopped.")

    val provideType = settingsRepository.provideTypeFlow.first()
    val serverUrl = webDataRepository.fetchHlsUrl(provideType)
    dispatcher.dispatch(VideoPlayerAction.LoadStreamingUrl(serverUrl))
    // Both actions carry the same URL and are sent in this order: LoadStreamingUrl first, then
    // ForceLoadStreamingUrl.
    dispatcher.dispatch(VideoPlayerAction.ForceLoadStreamingUrl(serverUrl))
  }

  fun requestBufferResetAndPlay(exoPlayerView: ExoPlayerView) {
    Logger.fbD("<VideoPlayerActionCreator>.requestBufferResetAndPlay")
    actionCreatorScope.launchBy(
      { e: Throwable ->
        Logger.fbE("<VideoPlayerActionCreator>.requestBufferResetAndPlay : ${e.message}", e)
      }
    ) {
      val config = settingsRepository.playerConfig()
      // The player is rebuilt only when the stored config differs in buffer settings from the one
      // the use case holds; otherwise only a log line results.
      if (playerUseCase.isChangedBuffer(config)) {
        // All view operations below run on the main thread, while the config read above stays on
        // the launch context.
        withContext(Dispatchers.Main) {
          val url = playerUseCase.serverUrl
          if (url != null) {
            Logger.fbD("<VideoPlayerActionCreator>.requestBufferResetAndPlay : change buffer size")
            // The player is stopped and detached before its config is swapped, then reattached and
            // restarted on the URL it already held.
            exoPlayerView.stop()
            exoPlayerView.removePlayerUseCase()
            playerUseCase.swapPlayerConfig(config)
            exoPlayerView.setPlayerUseCase(playerUseCase)
            exoPlayerView.start(url)
          } else {
            // With no URL, the config is not swapped and the view is left untouched.
            Logger.fbD("<VideoPlayerActionCreator>.requestBufferResetAndPlay : change buffer size -> empty url")
          }
        }
      } else {
        Logger.fbD("<VideoPlayerActionCreator>.requestBufferResetAndPlay : no change buffer size")
      }
    }
  }

  fun resumeToForegroundPlay() {
    Logger.fbD("<VideoPlayerActionCreator>.resumeToStopBackgroundService : stop background")
    playerUseCase.startForeground()
  }

  fun setPlayerView(exoPlayerView: ExoPlayerView) {

    // すでにプレイヤーが割り当て済みの場合はスキップする
    if (exoPlayerView.player != null) {
      Logger.fbD("<VideoPlayerActionCreator>.setPlayerView : skip")
      return
    }

    actionCreatorScope.launchBy(
      { e: Throwable ->
        Logger.fbE("<VideoPlayerActionCreator>.setPlayerView : ${e.message}", e)
      }
    ) {
      Logger.fbD("<VideoPlayerActionCreator>.setPlayerView : setPlayerUseCase")
      // The player is created off the main thread, and only attaching it to the view is switched
      // to the main thread.
      playerUseCase.createPlayer(settingsRepository.playerConfig())
      withContext(Dispatchers.Main) {
        exoPlayerView.setPlayerUseCase(playerUseCase)
      }
    }
  }

  fun setupBackgroundService() {
    Logger.fbD("<VideoPlayerActionCreator>.setupBackgroundService : ready background")
    playerServiceStarter.setupBackgroundService()
  }

  fun startBackgroundOverlay(activity: Activity) {
    // Nothing happens unless the player is playing. Otherwise the use case switches to overlay
    // mode, the overlay service is set up, and the activity is closed.
    if (playerUseCase.isPlay()) {
      Logger.fbD("<VideoPlayerActionCreator>.startBackgroundOverlay : ready overlay")
      playerUseCase.startOverlay()
      playerServiceStarter.safeSetupOverlayService()

      // activityを終了する
      if (!activity.isFinishing) {
        activity.finish()
      }
      Logger.fbD("<VideoPlayerActionCreator>.startBackgroundOverlay : finish")
    } else {
      Logger.fbD("<VideoPlayerActionCreator>.startBackgroundOverlay : stopped")
    }
  }

  fun startBackgroundService() {
    if (playerUseCase.isPlay()) {
      Logger.fbD("<VideoPlayerActionCreator>.startBackgroundService : ready background")
      // On API 31 (S) and later, background playback is only requested through the service
      // starter. Older versions switch the use case to background mode and start the service
      // directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        playerServiceStarter.startBackgroundPlayerServiceRequest()
      } else {
        playerUseCase.startBackground()
        playerServiceStarter.safeSetupBackgroundService()
      }
    } else {
      Logger.fbD("<VideoPlayerActionCreator>.startBackgroundService : stopped")
    }
  }

  fun stopBackgroundService() {
    playerServiceStarter.stopBackground()
  }

  fun takeScreenShot(context: Context, exoPlayerView: ExoPlayerView) {

    // The checks run in order: permission, canScreenShot, isPlaying. A missing permission returns
    // silently, and the other two failures each show a message built by MessageEntity.low.
    val success = RuntimePermission.isWritePhotoGranted(context)
    if (!success) {
      // パーミッションがない場合は何もしない
      return
    }

    if (!exoPlayerView.canScreenShot()) {
      showMessage(MessageEntity.low(resourceProvider.getString(R.string.message_ignore_screenshot)))
      return
    }

    if (!exoPlayerView.isPlaying) {
      showMessage(MessageEntity.low(resourceProvider.getString(R.string.message_stop_screenshot)))
      return
    }

    actionCreatorScope.launchBy(
      { e: Throwable ->
        Logger.e(e)
        showMessage(MessageEntity.low(resourceProvider.getString(R.string.message_error_screenshot)))
      }
    ) {
      // The first callback receives a capture error, and the second receives a Boolean that picks
      // the success or error string. An exception thrown while launching also shows the error
      // string.
      surfaceViewScreenCapture.takeScreen(
        exoPlayerView,
        {
          Logger.e(it)
          showMessage(MessageEntity.low(resourceProvider.getString(R.string.message_error_screenshot)))
        },
        { success: Boolean ->
          val messageId = if (success) R.string.message_success_screenshot else R.string.message_error_screenshot
          showMessage(MessageEntity.low(resourceProvider.getString(messageId)))
        }
      )
    }
  }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.media;

import android.app.Service;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.StatusEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase;

/**
 * The older Java classes' player (App.getPlayerController()): a thin face of the app graph's
 * PlayerUseCase, which lives as long as the app.
 */
public class PlayerController {
    private final PlayerUseCase playerUseCase;

    public PlayerController(PlayerUseCase playerUseCase) {
        this.playerUseCase = playerUseCase;
    }

    public PlayerUseCase getPlayerUseCase() {
        return playerUseCase;
    }

    /** True when the player is ready or playing. */
    public boolean isReady() {
        return playerUseCase.isPlay();
    }

    /** Restarts the stream after a network time-out. */
    public void resume() {
        playerUseCase.restart();
    }

    /** Playback goes on in the background, held by the service. */
    public void attach(Service service) {
        playerUseCase.startBackground();
    }

    public void stop() {
        playerUseCase.stop();
    }

    /** The player is the app's, so releasing it only stops it. */
    public void release() {
        playerUseCase.stop();
    }

    /** Player events of a track change. */
    public interface PlayerEventListener {
    }

    /** Loading and error callbacks of the player's listeners. */
    public interface LoadingListener {
        void onLoadingChanged(boolean isLoading);

        void onPlayerError(ExoPlaybackException e);

        void onPlayerRetryError(LoadErrorHandlingPolicy.LoadErrorInfo error);

        void onPlaybackStateChanged(int state);

        void onTrackChanged(PlayerEventListener listener);
    }
}

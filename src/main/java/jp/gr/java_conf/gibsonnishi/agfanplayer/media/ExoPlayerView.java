/*
 * A player view that places a loading indicator and a gesture layer over the video surface and
 * binds itself to a PlayerController. Depending on a styled attribute, it also adds an error view
 * and a HUD button. setPlayerUseCase prepares the controller, registers this view for loading and
 * video callbacks and hands the controller's player to the superclass; releasePlayer or
 * detachPlayerUseCase undo that binding. Playback state changes, load retries and player errors
 * switch the loading and error views on and off. A rendered listener is called at most once per
 * binding, and touch input goes to the gesture layout whenever that layout is attached.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.l;
import com.google.android.exoplayer2.upstream.w;
import com.google.android.exoplayer2.video.r;
import com.google.android.exoplayer2.video.s;

import shared.lib.app.player.core.Styleable;
import shared.lib.app.player.core.util.ImageUtils;
import shared.lib.app.player.core.util.Logger;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ErrorView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.GestureControlLayout;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.HudButtonView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.LoadingView;

public class ExoPlayerView extends l implements
        PlayerController.LoadingListener,
        GestureControlLayout.GestureListener,
        View.OnTouchListener, s {
    /**
     * Null until setPlayerUseCase runs, and null again after releasePlayer or detachPlayerUseCase,
     * so most methods check it before use.
     */
    private PlayerController playerUseCase = null;
    private LoadingView loadingView;
    private GestureControlLayout gestureLayout;
    /**
     * Lets f() call the rendered listener only once per binding; setPlayerUseCase and
     * detachPlayerUseCase set it back to false.
     */
    private boolean notified = false;
    private RenderedListener renderedListener;
    /**
     * The HUD button and error view are created only when the imageType attribute is 0, so both
     * can stay null for the whole life of the view, and every use checks them.
     */
    private HudButtonView hudButton;
    private ErrorView errorView;

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public boolean hasPlayerUseCase() {
        return playerUseCase != null;
    }

    public void setGestureControlLock(boolean isLock) {
        if (gestureLayout != null) {
            gestureLayout.setGestureEnabled(isLock);
        }
    }

    public boolean isHudButtonVisible() {
        return hudButton != null && hudButton.getVisibility() == VISIBLE;
    }

    public void hideHudButton() {
        if (hudButton != null) {
            hudButton.setVisibility(INVISIBLE);
        }
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        // Stays 0 when no attributes are given or index 0 of the styled array is unset, which
        // produces the full layout with error view and HUD button.
        int imageType = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ExoPlayerView);
            imageType = a.getInteger(0, 0);
            a.recycle();
        }

        // The loading view and gesture layout are always created, which is why setLoading,
        // onPlaybackStateChanged and setTouchControlsEnabled use them without null checks.
        initLoadingView(context);
        initGestureLayout(context);

        if (imageType == 0) {
            initErrorView(context);
            addView(errorView);
        }
        addView(loadingView);
        if(imageType == 0) {
            initHudButton(context);
            addView(hudButton);
            setDefaultArtwork(ImageUtils.getDefaultArtwork(context));
        }
        // The gesture layout is added after every other child.
        addView(gestureLayout);
        setUseController(false);
        setShowBuffering(0);

    }

    private void initErrorView(Context context){
        errorView = new ErrorView(context);
        errorView.setVisibility(GONE);
    }

    private void initGestureLayout(Context context){
        gestureLayout = new GestureControlLayout(context);
        gestureLayout.setOnGestureListener(this);
    }

    private void initHudButton(Context context){
        hudButton = new HudButtonView(context, Gravity.TOP);

        LinearLayout.LayoutParams layoutParams_menu = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hudButton.setLayoutParams(layoutParams_menu);
    }

    private void initLoadingView(Context context){
        loadingView = new LoadingView(context);
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Logger.error("", error);
        if(errorView != null) {
            errorView.setText(R.string.player_error_text);
            errorView.setVisibility(VISIBLE);
        }
    }

    public HudButtonView getHubButtonView() {
        return hudButton;
    }

    @Override
    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        loadingView.refresh();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Logger.debug("playbackState:" + playbackState);
        // Any other state leaves the loading and error views as they are.
        switch (playbackState) {
            case 2: // buffering
                hideErrorView();
                loadingView.refresh();
                loadingView.setVisibility(VISIBLE);
                break;
            case 3: // ready
                hideErrorView();
                loadingView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public boolean isPlayerPlaying() {
        if (playerUseCase != null) {
            return playerUseCase.isPlaying();
        }
        return false;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setTouchControlsEnabled(Activity activity, boolean isTouchEnabled) {
        if (isTouchEnabled) {
            setOnTouchListener(ExoPlayerView.this);
        } else {
            setOnTouchListener(null);
        }
        // The activity and flag are passed on both when enabling and when disabling, so the
        // gesture layout sees each change.
        gestureLayout.attach(activity, isTouchEnabled);
    }

    public void detachViews() {
        removeAllViews();
        if(gestureLayout != null) {
            // Clearing the listener stops the removed gesture layout from calling back into this
            // view.
            gestureLayout.setOnGestureListener(null);
        }
    }

    public void releasePlayer() {
        // Unlike detachPlayerUseCase, this also releases the controller, so it cannot be bound
        // again afterwards.
        setPlayer(null);
        if (playerUseCase != null) {
            playerUseCase.release();
        }
        playerUseCase = null;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A null event is consumed and ignored.
        if (event == null) {
            return true;
        }
        if (gestureLayout != null && gestureLayout.isAttached()) {
            return gestureLayout.onTouch(v, event);
        }
        // The mask strips the pointer index. For example, a second finger lifting gives 0x0106,
        // which masks to 6 (ACTION_POINTER_UP) rather than ACTION_UP, so it is not treated as a
        // click.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_UP) {
            // Because this listener consumes every event, calling performClick on ACTION_UP keeps
            // click handling and accessibility click actions working.
            v.performClick();
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void resumePlayback() {
        if (hasPlayerUseCase()) {
            playerUseCase.resume();
        }
    }


    public void resetHudButton() {
        if (hudButton != null) {
            hudButton.removeAdView();
        }
    }


    /**
     * Unbinds without releasing the controller, so the same controller can be passed to
     * setPlayerUseCase again. Resetting notified lets the next binding trigger the rendered
     * listener.
     */
    public void detachPlayerUseCase() {
        if (playerUseCase != null) {
            playerUseCase.removeVideoListener(ExoPlayerView.this);
        }
        setPlayer(null);
        notified = false;
        playerUseCase = null;
    }

    public void setVideoSize(int width, int height) {
        // The surface gets an explicit pixel size while this view fills its parent; requestLayout
        // applies both changes.
        getVideoSurfaceView().getLayoutParams().width = width;
        getVideoSurfaceView().getLayoutParams().height = height;
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        requestLayout();
    }

    public void setErrorMessage(String errorMessage) {
        if (errorView != null) {
            errorView.setText(errorMessage);
            errorView.setVisibility(VISIBLE);
        }
    }

    public void setHubButtonViewContents(View v) {
        try {
            if (hudButton != null) {
                hudButton.setAdViewContents(v);
            }
        } catch (IllegalStateException ignore) {
        }
    }

    /**
     * The argument must be non-null, because it is dereferenced straight away. It is prepared
     * before any listener is attached.
     */
    public void setPlayerUseCase(PlayerController player) {
        Logger.debug("set player");
        notified = false;
        playerUseCase = player;
        playerUseCase.prepare();
        playerUseCase.setLoadingListener(ExoPlayerView.this);
        requestFocus();
        // When the controller is already playing, its current playback info is pushed through the
        // hook at once.
        if (playerUseCase.isPlaying()) {
            onPlaybackInfoChanged(playerUseCase.getPlaybackInfo());
        }
        hideErrorView();
        loadingView.setVisibility(playerUseCase.isLoading() ? VISIBLE : GONE);
        // Removing before adding keeps this view registered only once, even when the same
        // controller is bound twice.
        playerUseCase.removeVideoListener(this);
        playerUseCase.addVideoListener(this);
        setPlayer(playerUseCase.getPlayer());
        requestFocus();
        if (getVideoSurfaceView() instanceof SurfaceView) {
            Logger.debug("SurfaceView: API=" + Build.VERSION.SDK_INT);
        } else if (getVideoSurfaceView() instanceof TextureView) {
            Logger.debug("TextureView: API=" + Build.VERSION.SDK_INT);
        } else {
            Logger.debug("Unknown View Type: API=" + Build.VERSION.SDK_INT);
        }

    }

    public void setRenderedListener(RenderedListener renderedListener) {
        this.renderedListener = renderedListener;
    }

    @Override
    public void f() {
        if (!notified) {
            notified = true;
            if (renderedListener != null) {
                Logger.info("call listener");
                renderedListener.onFirstFrameRendered();
                renderedListener = null;
            }
        }
        if (playerUseCase != null) {
            // After its first call this view unregisters itself, so no further calls arrive until
            // setPlayerUseCase registers it again.
            playerUseCase.removeVideoListener(ExoPlayerView.this);
        }

    }

    public void showHudButton() {
        if (hudButton != null) {
            hudButton.setVisibility(VISIBLE);
        }
    }

    public void playUrl(String url) {
        if (playerUseCase != null) {
            // While playing, playback is stopped and the same player is detached and re-attached
            // to the view before the new URL plays. Otherwise play(url) is called directly.
            // Without a controller, nothing happens.
            if(isPlayerPlaying()){
                playerUseCase.stop();
                if(getPlayer() != null){
                    setPlayer(null);
                }
                setPlayer(playerUseCase.getPlayer());
            }
            playerUseCase.play(url);
        }
    }

    public void stopPlayback() {
        if (playerUseCase != null) {
            playerUseCase.stop();
        }
    }

    @Override
    public void onLoadRetry(w.a info) {
        // getHandler returns null when the view is not attached to a window, and the retry notice
        // is then dropped. Posting to the handler keeps the view changes on that handler's thread.
        if (getHandler() != null) {
            getHandler().post(() -> {
                Logger.error("onRetryDelayMsFor", info.c);
                // A retry is ignored while playback is running and not loading.
                if (playerUseCase != null && playerUseCase.isPlaying() && !playerUseCase.isLoading()) {
                    return;
                }
                // With a connection, the loading view shows the retry text. Without one, the error
                // view shows the disconnect text instead.
                if (App.get(getContext()).getNetworkState().isConnected()) {
                    loadingView.setVisibility(VISIBLE);
                    loadingView.setText(R.string.network_error_retry_text);
                    if (errorView != null) {
                        // The error view is hidden here, but its text is still set to the retry
                        // message.
                        errorView.setVisibility(GONE);
                        errorView.setText(R.string.network_error_retry_text);
                    }
                } else {
                    loadingView.setVisibility(GONE);
                    if (errorView != null) {
                        errorView.setVisibility(VISIBLE);
                        errorView.setText(R.string.network_disconnect_text);
                    }
                }
            });
        }
    }

    @Override
    public void R(int width, int height) {
        // R and e forward their arguments unchanged to static helpers on r, with this view as the
        // first argument.
        r.a(this, width, height);
    }

    @Override
    public void onGestureStart() {
    }

    @Override
    public void onGestureEnd() {
    }

    @Override
    public void e(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        r.b(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    @Deprecated
    public View[] getAdOverlayViews() {
        return com.google.android.exoplayer2.source.ads.b.a(this);
    }

    @Override
    public void onPlaybackInfoChanged(PlayerController.PlaybackInfo info) {
    }

}

/*
 * Connects Android's GestureDetector to the app's GestureControlListener and applies what that
 * listener reports. Touch callbacks go to the listener that setTargetView creates, and the
 * listener calls back this object's control methods. A vertical drag sets the window's screen
 * brightness, a horizontal drag sets the music stream volume, and visibility, level and lock
 * changes go to the optional HudController. Until setTargetView is called, every forwarding
 * callback returns false. The enabled flag remembers a lock set earlier so that it applies once
 * the listener exists.
 */
package agfan.player.app.core.common.control;

import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.GestureControlListener;

/**
 * Gestures of the older player view, through the app's GestureControlListener: a vertical scroll
 * sets the window's brightness, a horizontal one the music volume, a double tap locks them; the
 * HUD controller shows each change.
 */
public class GestureHelper extends GestureDetector.SimpleOnGestureListener implements GestureControlListener.OnControlListener {
    private final Context context;
    private final AudioManager audioManager;
    private GestureControlListener listener;
    private HudController hudController;
    private Window window;
    private boolean enabled = true;

    public GestureHelper(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setHudController(HudController hudController) {
        this.hudController = hudController;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    public void setTargetView(View view) {
        listener = new GestureControlListener(view);
        listener.setListener(this);
        // Carries over a setGestureEnabled(false) made before the target view was set, since the
        // new listener starts without that state.
        listener.touchControlLock(!enabled);
    }

    public void setGestureEnabled(boolean enabled) {
        this.enabled = enabled;
        if (listener != null) listener.touchControlLock(!enabled);
    }

    /** The gesture ended: the HUD hides a second later. */
    public void onTouchUp() {
        if (listener != null) listener.stopGesture();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claims the down event so the caller can report it as consumed, which Android needs
        // before it delivers the rest of the gesture.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The first event can be null when its down was never seen, so such a scroll is dropped
        // rather than forwarded.
        return listener != null && e1 != null && listener.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return listener != null && listener.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return listener != null && listener.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onVisibilityChange(int visibility) {
        if (hudController != null) hudController.setHudVisibility(visibility);
        return true;
    }

    @Override
    public void onTap() {
    }

    @Override
    public float onStartVerticalScroll() {
        // A negative screenBrightness means the window follows the system setting, as does an
        // unset window.
        float brightness = window != null ? window.getAttributes().screenBrightness : -1f;
        // The drag then starts from the middle, 0.5, because no window level exists to start from.
        return brightness < 0 ? 0.5f : brightness;
    }

    @Override
    public void onVerticalScroll(float percent) {
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        // Keeps a floor of 0.01 so a full drag down never sets 0. At percent 0.004 the window gets
        // 0.01 while the HUD shows 0.
        params.screenBrightness = Math.max(percent, 0.01f);
        window.setAttributes(params);
        if (hudController != null) hudController.onBrightnessChanged(params.screenBrightness, (int) (percent * 100));
    }

    @Override
    public float onStartHorizontalScroll() {
        // Float division gives the start fraction, for example 7 / 15 = 0.4667.
        return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onHorizontalScroll(float percent) {
        // The cast truncates, so with a maximum of 15 a fraction of 0.5 gives 7. Flags 0 show no
        // system volume UI.
        int volume = (int) (percent * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        if (hudController != null) hudController.onVolumeChanged(volume, (int) (percent * 100));
    }

    @Override
    public void onLock(boolean isLocked) {
        // The lock state is announced only as a HUD message; nothing here changes the enabled
        // flag.
        if (hudController != null) hudController.showMessage(context.getString(isLocked ? R.string.lock_state : R.string.unlocked_state));
    }

    /** The view that shows the levels and messages. */
    public interface HudController {
        void setHudVisibility(int visibility);

        void showMessage(String message);

        void onBrightnessChanged(float brightness, int percent);

        void onVolumeChanged(int volume, int percent);
    }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * The older main screen's interstitial shown when leaving. Like the app's other ad stand-ins it
 * never fills: show() has nothing to show, so it counts as shown and reports closed at once.
 */
public class InterstitialAdController {
    private InterstitialAdListener listener;
    private boolean shown = false;

    public interface InterstitialAdListener {
        void onCancelled();

        void onClosed();
    }

    public InterstitialAdController(Activity activity) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean hasShown() {
        return shown;
    }

    public void load() {
    }

    public void show(FragmentManager fragmentManager) {
        shown = true;
        if (listener != null) {
            listener.onClosed();
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}

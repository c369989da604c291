package lib.app.core.common.base.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.media3.ui.PlayerView;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SurfaceViewScreenCapture;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SaveScreen;

import kotlin.Unit;

/**
 * Video frame capture of the older Java classes: the app's SurfaceViewScreenCapture thumbnail of
 * the player view's video surface.
 */
public class ScreenshotCapture {
    /** Captures a width x height frame; the callback comes on the main thread. */
    public void capture(View view, int width, int height, ScreenshotCallback callback) {
        View surface = view instanceof PlayerView ? ((PlayerView) view).getVideoSurfaceView() : view;
        new SurfaceViewScreenCapture(new SaveScreen(view.getContext())).takeThumbnail(surface, width, height, e -> {
            callback.onFailure(e);
            return Unit.INSTANCE;
        }, bitmap -> {
            callback.onSuccess(bitmap);
            return Unit.INSTANCE;
        });
    }

    /** Captures a frame of the view's own size. */
    public void capture(View view, ScreenshotCallback callback) {
        capture(view, view.getWidth(), view.getHeight(), callback);
    }

    public interface ScreenshotCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable e);
    }
}

/*
 * Captures the current video frame from the player's view into a Bitmap. On API 24 and later it
 * uses PixelCopy, so the view must be a SurfaceView; on older releases it reads the frame from a
 * TextureView. takeScreen runs on the IO dispatcher, hands the frame to saveScreen and passes on
 * its Boolean result. takeThumbnail gives the caller the bitmap itself at a chosen size. On API 24
 * and later the callbacks arrive later on the main thread, so the call can return before either
 * callback runs.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SaveScreen
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SurfaceViewScreenCapture(val saveScreen: SaveScreen) {

    interface CompleteCallback

    suspend fun takeScreen(playerView: ExoPlayerView, onFailed: (Exception) -> Unit, onSuccess: (Boolean) -> Unit) =
        withContext(Dispatchers.IO) {
            try {
                // A missing view is reported through onFailed, and the block returns without any
                // capture.
                if (playerView.videoSurfaceView == null) {
                    onFailed(NullPointerException("videoSurfaceView is null"))
                    return@withContext
                }

                val videoSurfaceView = playerView.videoSurfaceView!!

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The bitmap takes the view's current size; a zero width or height makes
                    // createBitmap throw, which the catch below turns into onFailed.
                    val bitmap = Bitmap.createBitmap(videoSurfaceView.width, videoSurfaceView.height, Bitmap.Config.ARGB_8888)
                    // If the view is not a SurfaceView, this cast throws ClassCastException, which
                    // is also caught and reported.
                    PixelCopy.request(videoSurfaceView as SurfaceView, bitmap, { result ->
                        if (result == PixelCopy.SUCCESS) {
                            onSuccess(saveScreen.saveBitmap(bitmap))
                        } else {
                            onFailed(NullPointerException("bitmap is null"))
                        }
                    }, Handler(Looper.getMainLooper()))
                } else {

                    // Below API 24 only a TextureView can be read, and its callbacks run on the IO
                    // thread.
                    if (videoSurfaceView is TextureView) {

                        val bitmap = (playerView.videoSurfaceView as TextureView).bitmap
                        bitmap?.run {
                            onSuccess(saveScreen.saveBitmap(this))
                        } ?: run {
                            onFailed(NullPointerException("bitmap is null"))
                        }
                    } else {
                        onFailed(IllegalStateException("Does not include TextureView."))
                    }
                }

            } catch (e: Exception) {
                onFailed(e)
            }
        }

    /**
     * Unlike takeScreen, this runs on the caller's thread and does not save the frame.
     */
    fun takeThumbnail(videoSurfaceView: View, w: Int, h: Int, onFailed: (Exception) -> Unit, onSuccess: (Bitmap) -> Unit) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The frame is scaled to fit the w by h bitmap, so w and h must both be positive
                // or createBitmap throws.
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                PixelCopy.request(videoSurfaceView as SurfaceView, bitmap, { result ->
                    if (result == PixelCopy.SUCCESS) {
                        onSuccess(bitmap)
                    } else {
                        onFailed(NullPointerException("bitmap is null"))
                    }
                }, Handler(Looper.getMainLooper()))
            } else {

                if (videoSurfaceView is TextureView) {

                    // getBitmap(w, h) scales the frame to the requested size and returns null when
                    // no frame is available.
                    val bitmap = videoSurfaceView.getBitmap(w, h)
                    bitmap?.run {
                        Logger.e("take Thumbnail Success")
                        onSuccess(this)
                    } ?: run {
                        onFailed(NullPointerException("bitmap is null"))
                    }
                } else {
                    onFailed(IllegalStateException("Does not include TextureView."))
                }
            }

        } catch (e: Exception) {
            onFailed(e)
        }
    }
}

/*
 * Keeps the overlay window's width, with the height always width * 9 / 16. createLayoutParams
 * builds top-left-anchored, non-focusable overlay parameters that still receive outside touches,
 * and updateLayoutParams copies the current size into existing parameters. On the resize handle,
 * DOWN records the finger and the window's width, and MOVE scales the horizontal movement by
 * scale. The result is clamped between 384 px and the screen's shorter side and reported through
 * onSizeChanged; applying it to the window is left to the listener.
 */
package lib.player.core.common.base.component;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Size of the older overlay window: its window parameters (16:9, 384 px wide at first), and a
 * drag on the resize handle that scales the width (between 384 px and the screen's shorter side).
 */
public class ResizeController {
    private static final int MIN_WIDTH = 384;
    private final Context context;
    private Listener listener;
    private int width = MIN_WIDTH;
    private float scale = 1f;
    private float downX;
    private int startWidth;

    public ResizeController(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** How much a drag of the handle changes the width. */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Takes the window's width as the controller's; the window is then laid out with it. */
    public void setWidth(int width) {
        this.width = width;
        // Reports onLayoutUpdate rather than onSizeChanged, so the listener can relayout the
        // window from updateLayoutParams.
        if (listener != null) listener.onLayoutUpdate();
    }

    public WindowManager.LayoutParams createLayoutParams() {
        // TYPE_APPLICATION_OVERLAY is required from Android O on; earlier releases use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height(width), type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // With top-left gravity, params.x and params.y are offsets from the screen's top-left
        // corner.
        params.gravity = Gravity.START | Gravity.TOP;
        return params;
    }

    public WindowManager.LayoutParams updateLayoutParams(WindowManager.LayoutParams params) {
        params.width = width;
        params.height = height(width);
        return params;
    }

    public boolean onTouch(View view, MotionEvent event, WindowManager.LayoutParams params) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            // The drag starts from the window's actual width, not from the field, so a size set
            // elsewhere is respected.
            startWidth = params.width;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // The shorter side keeps the window inside the screen in either orientation.
            int max = Math.min(metrics.widthPixels, metrics.heightPixels);
            // For example, with startWidth 384, a 200 px drag and a scale of 1.5 on a 1080x2340
            // screen: 384 + 300 = 684, which is within [384, 1080]. The height is then 684 * 9 /
            // 16 = 384 after integer truncation.
            width = Math.max(MIN_WIDTH, Math.min(max, startWidth + (int) ((event.getRawX() - downX) * scale)));
            if (listener != null) listener.onSizeChanged(width, height(width));
        }
        return true;
    }

    private static int height(int width) {
        // Integer arithmetic: 384 gives 216, and any remainder is dropped.
        return width * 9 / 16;
    }

    public interface Listener {
        void onSizeChanged(int width, int height);

        void onLayoutUpdate();

        void onOrientationChanged(WindowManager.LayoutParams params, int width, int height);
    }
}

/*
 * Moves the overlay window by tracking raw screen coordinates. ACTION_DOWN records the finger and
 * the current window position. ACTION_MOVE turns into a drag once the finger passes the touch
 * slop, then clamps the new position inside the screen and reports it. ACTION_UP with no drag
 * counts as a tap. ACTION_OUTSIDE, which Android delivers only to windows that watch outside
 * touches, goes to onOverlayTap. The clamping uses the screen size cached by updateLayout.
 */
package lib.player.core.common.base.component;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves the older overlay window with the finger (positions kept within the screen), and tells a
 * tap on the window from a touch outside it.
 */
public class DragController {
    private final Context context;
    private final int touchSlop;
    private Listener listener;
    /**
     * x and y are only the last positions this controller reported; a window moved by other code
     * is not reflected here.
     */
    private int x;
    private int y;
    private int startX;
    private int startY;
    private float downX;
    private float downY;
    private boolean dragging;
    private int screenWidth;
    private int screenHeight;

    public DragController(Context context) {
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        updateLayout();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Reads the screen size again, e.g. after a rotation. */
    public void updateLayout() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void onConfigurationChanged(Configuration configuration) {
        updateLayout();
    }

    public boolean onTouch(View view, MotionEvent event) {
        // With no listener, every event is consumed but nothing is tracked.
        if (listener == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_OUTSIDE:
                listener.onOverlayTap();
                break;
            case MotionEvent.ACTION_DOWN:
                // dragging is reset on each DOWN, so a tap that follows a drag is still reported
                // as a tap.
                dragging = false;
                downX = event.getRawX();
                downY = event.getRawY();
                startX = x;
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Squared distances avoid a square root. With a slop of 8, (5,6) gives 61, which
                // is not above 64, so there is no drag; (6,6) gives 72, which starts one. Once
                // dragging has started, the drag continues even if the finger comes back inside
                // the slop.
                if (dragging || dx * dx + dy * dy > touchSlop * touchSlop) {
                    dragging = true;
                    // For example, with a 1080 px screen, a 384 px view and startX 600 plus dx
                    // 600, the result is min(696, 1200) = 696. If the view is wider than the
                    // screen, the outer max pins x to 0.
                    x = Math.max(0, Math.min(screenWidth - view.getWidth(), startX + (int) dx));
                    y = Math.max(0, Math.min(screenHeight - view.getHeight(), startY + (int) dy));
                    listener.onPositionMoved(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    listener.onSingleTapUp(event);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface Listener {
        void onPositionMoved(int x, int y);

        void onSingleTapUp(MotionEvent e);

        void onOverlayTap();
    }
}

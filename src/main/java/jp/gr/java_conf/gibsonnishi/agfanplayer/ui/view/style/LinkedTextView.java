/*
 * Routes link taps in a TextView to a caller's UrlClickListener. setOnUrlClickListener installs
 * the view as its own touch listener. Each touch then passes a SpannableString of the current text
 * and the event to one shared LinkTouchMovementMethod, whose link callback forwards the view and
 * Uri to the listener.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.w;

import app.core.shared.common.widget.text.LinkTouchMovementMethod;

public class LinkedTextView extends w implements View.OnTouchListener {
    /**
     * Read when a link callback fires, not when the touch starts. While it is null, the callback
     * does nothing.
     */
    private UrlClickListener urlClickListener;
    public interface UrlClickListener {
        void onUrlClick(TextView view, Uri url);
    }
    /**
     * One handler instance serves every touch; only its link listener is replaced each time.
     */
    private LinkTouchMovementMethod linkTouchHandler = new LinkTouchMovementMethod();

    public LinkedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A new callback is created and set on every touch, replacing the previous one on the
        // shared handler.
        LinkTouchMovementMethod.OnLinkClickListener listener = new LinkTouchMovementMethod.OnLinkClickListener() {
            @Override
            public void onLinkClick(TextView view, Uri uri) {
                if (urlClickListener != null) {
                    urlClickListener.onUrlClick(view, uri);
                }
            }
        };
        linkTouchHandler.setOnLinkClickListener(listener);
        // A fresh SpannableString built from getText() is handed over on every touch.
        SpannableString spanString = new SpannableString(getText());
        boolean result = linkTouchHandler.onTouchEvent(this, spanString, event);
        // Runs after every handled touch, so the view ends each touch with no movement method and
        // not focusable.
        setMovementMethod(null);
        setFocusable(false);
        // If this is true, the touch is consumed here and the view's own onTouchEvent does not
        // receive it.
        return result;

    }

    public void setOnUrlClickListener(UrlClickListener listener) {
        this.urlClickListener = listener;
        // Link handling starts only once this setter runs. Passing null still installs the touch
        // listener, and the callback then ignores link taps.
        this.setOnTouchListener(this);
    }
}

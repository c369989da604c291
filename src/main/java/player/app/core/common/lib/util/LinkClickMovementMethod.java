package player.app.core.common.lib.util;

import android.net.Uri;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.LinkedTextView;

/**
 * Link taps of the older Java views: the Kotlin LinkedTextView's movement method, with its URL
 * listener under the older names.
 */
public class LinkClickMovementMethod extends LinkMovementMethod {
    private final LinkedTextView.MutableLinkMovementMethod method = new LinkedTextView.MutableLinkMovementMethod();

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        method.setOnUrlClickListener(listener::onLinkClick);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return method.onTouchEvent(widget, buffer, event);
    }

    public interface OnLinkClickListener {
        void onLinkClick(TextView textView, Uri uri);
    }
}

package lib.player.app.core.common.util;

import android.content.Context;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Message shown for an error code that Twitter returned to a tweet post (TweetActivity).
 */
public class ErrorMessages {
    public static String getMessage(Context context, int errorCode) {
        return context.getString(R.string.tweet_error_code_text, errorCode);
    }
}

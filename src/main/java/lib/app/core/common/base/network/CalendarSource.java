package lib.app.core.common.base.network;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Single;

import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TweetResponse;

import lib.app.core.common.base.ui.TwitterSessionManager;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Network requests of the older Java screens, run when subscribed. Their imports of CalendarSource
 * under other package names point here.
 */
public class CalendarSource {
    /**
     * Posts a tweet with the stored access token. A refusal by Twitter comes back as a response
     * with its error code (when Twitter gave one) and message; other failures go to onError.
     */
    public static Observable<TweetResponse> postTweet(Context context, String text) {
        return Observable.fromCallable(() -> {
            try {
                return new TweetResponse(TwitterSessionManager.getInstance().getTwitter(context).updateStatus(text), null, null);
            } catch (TwitterException e) {
                return new TweetResponse(null, e.getErrorCode() != -1 ? e.getErrorCode() : null, e.getMessage());
            }
        });
    }

    /** OAuth step 1: a request token whose authorization page returns to callbackUrl. */
    public static Single<RequestToken> getRequestToken(Twitter twitter, String callbackUrl) {
        return Single.fromCallable(() -> twitter.getOAuthRequestToken(callbackUrl));
    }

    /** OAuth step 2: the access token for the verifier from the callback. */
    public static Single<AccessToken> getAccessToken(Twitter twitter, RequestToken requestToken, String verifier) {
        return Single.fromCallable(() -> twitter.getOAuthAccessToken(requestToken, verifier));
    }
}

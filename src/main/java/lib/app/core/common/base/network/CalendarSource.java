package lib.app.core.common.base.network;

import android.content.Context;

import java.util.Calendar;

import app.shared.common.base.lib.core.TimerManager;
import io.reactivex.Observable;
import io.reactivex.Single;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.AppModule;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TweetResponse;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;

import lib.app.core.common.base.ui.TwitterSessionManager;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Timetable look-ups and network requests of the older Java screens, run when subscribed. Their
 * imports of CalendarSource under other package names point here.
 */
public class CalendarSource {
    /**
     * The end of the programme now on air (AutoOffTimerScheduler.getCurrentEndTime), or a calendar
     * at -1 when there is none today.
     */
    public static Single<Calendar> fetchCalendar(Context context) {
        AutoOffTimerScheduler scheduler = App.get(context).autoOffTimerScheduler.get();
        return Single.fromCallable(() -> {
            long end = TimerManager.<Long>await((scope, c) -> scheduler.getCurrentEndTime(c));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(end > 0 ? end : -1L);
            return calendar;
        });
    }

    /** The stream URL of a stream type (2 the sound-only stream), as WebDataRepository.fetchHlsUrl gives it. */
    public static Single<String> fetchStreamUrl(int type) {
        WebDataRepository repository = new WebDataRepository(AppModule.provideApiService(AppModule.provideRetrofitServer(App.getCurrent().okHttpClient)));
        return Single.fromCallable(() -> TimerManager.<ServerUrl>await((scope, c) -> repository.fetchHlsUrl(type, c)).getUrl());
    }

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

package lib.app.core.common.base.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TimelineEvent;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import twitter4j.Query;
import twitter4j.Status;
import twitter4j.TwitterException;

/**
 * Hashtag timeline of the older Java Twitter panel (TwitterTimelineView). Results are posted on
 * EventBus on the main thread as TimelineEvent: the list from a search, then each newer tweet while
 * the stream runs. twitter4j-core has no streaming API, so the stream searches for newer tweets
 * every 30 s.
 */
public class TweetStream {
    private final Context context;
    private String tag;
    private volatile long sinceId = -1;
    private volatile boolean optOutRetweet;
    private Disposable timeline = Disposables.disposed();
    private Disposable stream;

    public TweetStream(Context context) {
        this.context = context.getApplicationContext();
        optOutRetweet = App.get(context).getPreferences().getOptOutRetweet() == 1;
    }

    /** Opens a tweet's page in the browser. */
    public static void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void loadTimeline(String tag) {
        this.tag = tag;
        reloadTimeline();
    }

    /** Searches the current tag again; a failure is posted as an error event. */
    public void reloadTimeline() {
        timeline.dispose();
        timeline = Single.fromCallable(() -> search(-1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(statuses -> EventBus.getDefault().post(new TimelineEvent(statuses)),
                        e -> EventBus.getDefault().post(new TimelineEvent(e.getMessage())));
    }

    /** Posts the tweets newer than those seen so far, oldest first; a failure ends the stream. */
    public void startStream(String tag) {
        this.tag = tag;
        stream = Observable.interval(30, TimeUnit.SECONDS, Schedulers.io()).map(t -> search(sinceId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statuses -> {
                    for (int i = statuses.size() - 1; i >= 0; i--) {
                        EventBus.getDefault().post(new TimelineEvent(statuses.get(i)));
                    }
                }, e -> {
                    Logger.e("stream", e);
                    stream = null;
                });
    }

    public boolean isStreaming() {
        return stream != null;
    }

    /** Stops the stream and a pending search. */
    public void shutdown() {
        timeline.dispose();
        cancel();
    }

    /** Stops the stream. */
    public void cancel() {
        if (stream != null) {
            stream.dispose();
            stream = null;
        }
    }

    /** True when tag differs from the current one, which it then replaces. */
    public boolean changeTag(String tag) {
        if (tag.equals(this.tag)) {
            return false;
        }
        this.tag = tag;
        return true;
    }

    /** Leaves retweets out of later results when on. */
    public void setOptOutRetweet(boolean optOutRetweet) {
        this.optOutRetweet = optOutRetweet;
    }

    private List<Status> search(long since) throws TwitterException {
        Query query = new Query(tag);
        query.setSinceId(since);
        List<Status> statuses = new ArrayList<>();
        for (Status status : TwitterSessionManager.getInstance().getTwitter(context).search(query).getTweets()) {
            sinceId = Math.max(sinceId, status.getId());
            if (!(optOutRetweet && status.isRetweet())) {
                statuses.add(status);
            }
        }
        return statuses;
    }
}

package lib.app.core.common.base.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TimelineEvent;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import twitter4j.FilterQuery;
import twitter4j.Query;
import twitter4j.Status;
import twitter4j.StatusAdapter;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterStream;
import twitter4j.TwitterStreamFactory;

/**
 * Hashtag timeline of the older Java Twitter panel (TwitterTimelineView). Results are posted on
 * EventBus on the main thread as TimelineEvent: the list from a search, then each new tweet of the
 * tag while twitter4j's stream runs.
 */
public class TweetStream {
    private final Context context;
    private String tag;
    private volatile boolean optOutRetweet;
    private Disposable timeline = Disposables.disposed();
    private TwitterStream stream;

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
        timeline = Single.fromCallable(this::search).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(statuses -> EventBus.getDefault().post(new TimelineEvent(statuses)),
                        e -> EventBus.getDefault().post(new TimelineEvent(e.getMessage())));
    }

    /** Posts each new tweet of the tag; a failure is logged. */
    public void startStream(String tag) {
        this.tag = tag;
        Twitter twitter = TwitterSessionManager.getInstance().getTwitter(context);
        stream = new TwitterStreamFactory(twitter.getConfiguration()).getInstance(twitter.getAuthorization());
        stream.addListener(new StatusAdapter() {
            @Override
            public void onStatus(Status status) {
                if (!(optOutRetweet && status.isRetweet())) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> EventBus.getDefault().post(new TimelineEvent(status)));
                }
            }

            @Override
            public void onException(Exception e) {
                Logger.e("stream", e);
            }
        });
        stream.filter(new FilterQuery().track(tag));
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
            stream.shutdown();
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

    private List<Status> search() throws TwitterException {
        List<Status> statuses = new ArrayList<>();
        for (Status status : TwitterSessionManager.getInstance().getTwitter(context).search(new Query(tag)).getTweets()) {
            if (!(optOutRetweet && status.isRetweet())) {
                statuses.add(status);
            }
        }
        return statuses;
    }
}

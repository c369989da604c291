package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import java.util.List;

import twitter4j.Status;

/**
 * EventBus event of TweetStream for TwitterTimelineView: a searched list of tweets, one new tweet,
 * or an error message.
 */
public class TimelineEvent {
    public boolean isTweetList;
    public boolean isError;
    public String errorMessage;
    public Status status;
    public List<Status> statuses;

    public TimelineEvent(List<Status> statuses) {
        this.isTweetList = true;
        this.statuses = statuses;
    }

    public TimelineEvent(Status status) {
        this.status = status;
    }

    public TimelineEvent(String errorMessage) {
        this.isError = true;
        this.errorMessage = errorMessage;
    }
}

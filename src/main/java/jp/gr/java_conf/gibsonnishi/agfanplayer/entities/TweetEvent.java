package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import twitter4j.Status;

/**
 * EventBus event of the Twitter timeline: a tapped tweet (SHOW_STATUS, with the URL of its page)
 * or a tapped photo (SHOW_PHOTO, with the photo's URL).
 */
public class TweetEvent {
    public enum Action {SHOW_STATUS, SHOW_PHOTO}

    private final Action action;
    private final Status status;
    private final String url;

    public TweetEvent(Status status) {
        this.action = Action.SHOW_STATUS;
        this.status = status;
        this.url = "https://twitter.com/" + status.getUser().getScreenName() + "/status/" + status.getId();
    }

    public TweetEvent(String url) {
        this.action = Action.SHOW_PHOTO;
        this.status = null;
        this.url = url;
    }

    public Action getAction() {
        return action;
    }

    public Status getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import twitter4j.Status;

/**
 * Result of a tweet post (CalendarSource.postTweet): the posted status, or Twitter's error code
 * and message.
 */
public class TweetResponse {
    private final Status status;
    private final Integer errorCode;
    private final String errorMessage;

    public TweetResponse(Status status, Integer errorCode, String errorMessage) {
        this.status = status;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Status getStatus() {
        return status;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

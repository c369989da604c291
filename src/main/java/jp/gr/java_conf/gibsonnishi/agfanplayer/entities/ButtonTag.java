/*
 * Immutable value carrying which timeline button event fired, its view and an optional screen
 * mode.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import android.view.View;

/**
 * Tag of a Twitter timeline button, posted on EventBus when the button is clicked.
 */
public class ButtonTag {
    public enum ButtonEvent {EVENT_CLOSE, EVENT_TWEET, EVENT_SCREEN_CHANGE, EVENT_SCROLL, EVENT_OPT_OUT_RETWEET}

    public enum ScreenMode {FULL, NORMAL}

    private final ButtonEvent event;
    private final View view;
    private final ScreenMode screenMode;

    public ButtonTag(ButtonEvent event, View view) {
        // Delegates with a null screen mode, so getScreenMode is null for tags built this way.
        this(event, view, null);
    }

    public ButtonTag(ButtonEvent event, View view, ScreenMode screenMode) {
        this.event = event;
        this.view = view;
        this.screenMode = screenMode;
    }

    public ButtonEvent getEvent() {
        return event;
    }

    public ScreenMode getScreenMode() {
        return screenMode;
    }
}

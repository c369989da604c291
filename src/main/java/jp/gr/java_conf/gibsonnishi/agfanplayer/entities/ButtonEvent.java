package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import android.view.View;

/**
 * EventBus event of the older Java player buttons: which button was clicked, and the button.
 */
public class ButtonEvent {
    public enum ButtonType {
        EVENT_CLOSE, EVENT_OVERLAY, EVENT_PROGRAM, EVENT_ROLL_LOCK, EVENT_TWITTER, EVENT_DRAWER
    }

    private final ButtonType type;
    private final View value;

    public ButtonEvent(ButtonType type, View value) {
        this.type = type;
        this.value = value;
    }

    public ButtonType getType() {
        return type;
    }

    public View getValue() {
        return value;
    }
}

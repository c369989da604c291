package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import android.view.View;

/**
 * EventBus event of the older overlay window's buttons (open the app, close, resize, the resize
 * handle), with the button.
 */
public class OverlayEvent {
    public enum OverlayEventType {
        EVENT_CALL, EVENT_CLOSE, EVENT_RESIZE, EVENT_TOGGLE
    }

    private final OverlayEventType type;
    private final View view;

    public OverlayEvent(OverlayEventType type, View view) {
        this.type = type;
        this.view = view;
    }

    public OverlayEventType getType() {
        return type;
    }
}

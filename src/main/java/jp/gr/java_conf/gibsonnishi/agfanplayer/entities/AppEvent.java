package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

/**
 * EventBus event of the older Java dialogs asking the app to restart or the video to restart.
 */
public class AppEvent {
    public enum EventType {
        RESTART_APP, TOUCH_CONTROL, VIDEO_RESTART
    }

    private final EventType type;

    public AppEvent(EventType type) {
        this.type = type;
    }

    public EventType getType() {
        return type;
    }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

/**
 * EventBus event of the older main screen: the donate or the rewarded-video menu action.
 */
public class MenuActionEvent {
    public enum Action {
        Donate, Reword
    }

    private final Action action;

    public MenuActionEvent(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}

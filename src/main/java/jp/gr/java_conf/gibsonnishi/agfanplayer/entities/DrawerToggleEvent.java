package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

/**
 * EventBus event of the older main screen: flip the drawer (toggle), or open or close it.
 */
public class DrawerToggleEvent {
    private final boolean toggle;
    private final boolean open;

    public DrawerToggleEvent(boolean toggle, boolean open) {
        this.toggle = toggle;
        this.open = open;
    }

    public boolean isToggle() {
        return toggle;
    }

    public boolean isOpen() {
        return open;
    }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter;

/**
 * One row of DrawerListMenuView: its id (DrawerMenuItems) and text.
 */
public class DrawerItem {
    private final int id;
    private final String text;

    public DrawerItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}

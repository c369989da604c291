package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.drawer;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.DrawerItem;

/**
 * The drawer's Twitter settings item (icon, title and DrawerMenuItems id), which the older main
 * screen opens after the hashtag backup notice. Its id is set after it is made.
 */
public class TwitterDrawerMenuItem extends DrawerItem {
    private int icon;
    private int title;
    private int id;

    private TwitterDrawerMenuItem() {
        super(0, "");
    }

    public static TwitterDrawerMenuItem create() {
        return new TwitterDrawerMenuItem();
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}

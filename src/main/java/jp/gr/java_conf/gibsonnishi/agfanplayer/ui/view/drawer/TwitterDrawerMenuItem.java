package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.drawer;

/**
 * The drawer's Twitter settings item (icon, title and DrawerMenuItems id), which the older main
 * screen opens after the hashtag backup notice.
 */
public class TwitterDrawerMenuItem {
    private int icon;
    private int title;
    private int id;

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

    public int getId() {
        return id;
    }
}

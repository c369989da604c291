package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.DrawerItem;

/**
 * The rows of DrawerListMenuView: the ad row first, then one row for each older setting dialog.
 */
public class DrawerMenuItems {
    public static final int AD_SETTINGS = 0;
    public static final int OFF_TIMER = 1;
    public static final int PROVIDE_MODE = 2;
    public static final int RESOLUTION = 3;
    public static final int THEME = 4;
    /** Ids the older main screen acts on itself (screenshot) or opens after the hashtag backup notice (Twitter settings); no row has them. */
    public static final int SCREENSHOT = 5;
    public static final int TWITTER_SETTING = 6;

    private final List<DrawerItem> items;

    public DrawerMenuItems(Context context) {
        items = Arrays.asList(new DrawerItem(AD_SETTINGS, context.getString(R.string.layout_ad)),
                new DrawerItem(OFF_TIMER, context.getString(R.string.layout_off_timer)),
                new DrawerItem(PROVIDE_MODE, context.getString(R.string.provide_mode_title)),
                new DrawerItem(RESOLUTION, context.getString(R.string.resolution_title)),
                new DrawerItem(THEME, context.getString(R.string.theme_select_title)));
    }

    public List<DrawerItem> getItems() {
        return items;
    }
}

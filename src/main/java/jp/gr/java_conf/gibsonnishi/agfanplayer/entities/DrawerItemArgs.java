package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import androidx.fragment.app.FragmentManager;

/**
 * A picked drawer item of the older main screen (its id, a DrawerMenuItems constant) with the
 * fragment manager its dialog opens in. Also posted on EventBus.
 */
public class DrawerItemArgs {
    private final FragmentManager fragmentManager;
    private final int itemId;

    public DrawerItemArgs(FragmentManager fragmentManager, int itemId) {
        this.fragmentManager = fragmentManager;
        this.itemId = itemId;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public int getItemId() {
        return itemId;
    }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import androidx.fragment.app.FragmentManager;

/**
 * What a drawer item's action gets: the fragment manager to show its dialog in, and the item's id.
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

package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

import androidx.fragment.app.FragmentManager;

/**
 * What an options-menu action of the older main screen works with: its fragment manager.
 */
public class NavigationActionContext {
    private final FragmentManager fragmentManager;

    public NavigationActionContext(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}

package lib.app.core.common.base.ui.menu.action;

import android.app.Activity;
import android.view.MenuItem;

import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.NavigationActionContext;

/**
 * Options-menu actions of the older main screen. Its menu (R.menu.main) has no items of its own,
 * so no action handles an item: execute returns false and the drawer toggle gets the item.
 */
public class MenuActionDispatcher {

    public static MenuActionDispatcher from(MenuItem item) {
        return new MenuActionDispatcher();
    }

    public MenuActionDispatcher create() {
        return this;
    }

    public boolean execute(Activity activity, NavigationActionContext context) {
        return false;
    }
}

package lib.player.core.common.base.component;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;

/**
 * Whether an activity of the app is in front, from the app's ActiveActivityManager.
 */
public class ActivityChecker {
    /** True when the activity with this class name is resumed. */
    public static boolean isActivityRunning(String className) {
        return App.getCurrent().isActivityRunning(className);
    }
}

package lib.player.app.core.common.util;

/**
 * Screen mode of the older main screen, posted on EventBus and kept by App (getScreenState()).
 */
public class ScreenState {
    private final boolean fullScreen;

    public ScreenState(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}

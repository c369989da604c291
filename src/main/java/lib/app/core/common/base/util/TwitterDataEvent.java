package lib.app.core.common.base.util;

/**
 * EventBus event for the older main screen: whether the Twitter account data was read.
 */
public class TwitterDataEvent {
    private final boolean success;

    public TwitterDataEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

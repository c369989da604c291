package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

/**
 * EventBus event of the older main screen: asks it for the storage permissions under a request
 * code (14 screenshot, 15 Twitter, 16 hashtag backup).
 */
public class PermissionRequestEvent {
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequestEvent(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }
}

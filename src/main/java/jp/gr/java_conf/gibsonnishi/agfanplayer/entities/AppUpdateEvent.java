package jp.gr.java_conf.gibsonnishi.agfanplayer.entities;

/**
 * EventBus event of the older main screen: a newer app version (versionCode) is available.
 */
public class AppUpdateEvent {
    public final int versionCode;

    public AppUpdateEvent(int versionCode) {
        this.versionCode = versionCode;
    }
}

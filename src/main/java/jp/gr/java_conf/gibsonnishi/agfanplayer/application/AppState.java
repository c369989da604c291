package jp.gr.java_conf.gibsonnishi.agfanplayer.application;

/** State of the app that the older Java classes read and post (App.getAppState()). */
public class AppState {
    private final AppPreferences2 preferences;
    private int plusLayout;

    public AppState(AppPreferences2 preferences) {
        this.preferences = preferences;
    }

    /** True when ads are switched off (stored as "ad_free" in AppPreferences2). */
    public boolean isAdFree() {
        return preferences.isAdFree();
    }

    public int getPlusLayout() {
        return plusLayout;
    }

    public void setPlusLayout(int plusLayout) {
        this.plusLayout = plusLayout;
    }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.application;

import android.app.Application;

/**
 * Application type that the older Java dialogs cast their application context to. Only the
 * members they call are here. The manifest's application is the Kotlin App, so at run time the
 * cast holds only where this class is the application.
 */
public class App extends Application {
    public AppPreferences2 getPreferences() {
        return new AppPreferences2(this);
    }

    public AppPreferences2 getSettings() {
        return getPreferences();
    }

    public AppState getAppState() {
        return new AppState(this);
    }

    /** State of the app that the older dialogs read. */
    public static class AppState {
        private final AppPreferences2 preferences;

        AppState(App app) {
            preferences = app.getPreferences();
        }

        /** True when ads are switched off (stored as "ad_free" in AppPreferences2). */
        public boolean isAdFree() {
            return preferences.isAdFree();
        }
    }
}

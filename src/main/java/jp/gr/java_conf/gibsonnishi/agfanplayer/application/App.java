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
}

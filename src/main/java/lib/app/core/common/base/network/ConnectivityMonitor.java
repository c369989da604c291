/*
 * Passes InformationLoader's callbacks on to a Listener that can be replaced. start and stop go
 * straight to the loader, and each onStatus or onMessage call goes to the current listener.
 */
package lib.app.core.common.base.network;

import android.content.Context;

import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.StatusEvent;

import player.app.core.common.lib.task.InformationLoader;

/**
 * Now-on-air fetch of the older MediaPlayerService (InformationLoader): each status, or error, goes
 * to the listener.
 */
public class ConnectivityMonitor implements InformationLoader.Callback {
    private final InformationLoader loader;
    /**
     * Can be replaced or set to null with setListener; while it is null, statuses and errors are
     * dropped.
     */
    private Listener listener;

    public ConnectivityMonitor(Context context, Listener listener) {
        this.loader = new InformationLoader(context, this);
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        loader.start(0L);
    }

    public void stop() {
        loader.stop();
    }

    /**
     * Every message from the loader is reported through onError, together with its exception.
     */
    @Override
    public void onMessage(String message, Exception e) {
        if (listener != null) {
            listener.onError(message, e);
        }
    }

    @Override
    public void onStatus(StatusEvent event) {
        if (listener != null) {
            listener.onPostStatus(event);
        }
    }

    public interface Listener {
        void onPostStatus(StatusEvent event);

        void onError(String message, Exception error);
    }
}

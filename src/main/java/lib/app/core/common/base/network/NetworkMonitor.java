/*
 * Reports connection changes to the registered listeners and watches the app's connection status
 * only while at least one listener is registered. The status flow is turned into LiveData once, in
 * the constructor. The first addListener starts observing it and the removeListener that empties
 * the list stops it. Each changed status becomes exactly one callback per listener: onDisconnect,
 * onReconnect or onConnect. The copy-on-write list lets a listener remove itself during a dispatch
 * without breaking the loop.
 */
package lib.app.core.common.base.network;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ConnectivityStatus;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;

/**
 * Network state of the older Java classes (App.getNetworkMonitor()): the app's
 * NetworkConnectionCompat, whose status changes go to the listeners while any is added. Listeners
 * are added and removed on the main thread.
 */
public class NetworkMonitor implements Observer<ConnectivityStatus> {
    /**
     * Asked directly by isConnected, so a caller gets the current state even when no listener is
     * registered.
     */
    private final NetworkConnectionCompat networkConnectionCompat;
    private final LiveData<ConnectivityStatus> status;
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<>();

    public NetworkMonitor(NetworkConnectionCompat networkConnectionCompat) {
        this.networkConnectionCompat = networkConnectionCompat;
        this.status = FlowLiveDataConversions.asLiveData(networkConnectionCompat.getStatus());
    }

    public boolean isConnected() {
        return networkConnectionCompat.isConnected();
    }

    public void addListener(NetworkListener listener) {
        // Only the first listener starts the observation; observeForever is not bound to any
        // lifecycle, so it runs until the last listener is removed.
        if (listeners.isEmpty()) {
            status.observeForever(this);
        }
        listeners.add(listener);
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            status.removeObserver(this);
        }
    }

    @Override
    public void onChanged(ConnectivityStatus connectivityStatus) {
        // Statuses that are not flagged as changed are dropped, so listeners hear only
        // transitions.
        if (!connectivityStatus.isChanged()) {
            return;
        }
        for (NetworkListener listener : listeners) {
            // Disabled is checked first, so a disabled status never reaches onReconnect; onConnect
            // is the fallback for an enabled status that is not a reconnect.
            if (!connectivityStatus.isEnabled()) {
                listener.onDisconnect(connectivityStatus.isCellularEnabled());
            } else if (connectivityStatus.isReconnected()) {
                listener.onReconnect();
            } else {
                listener.onConnect();
            }
        }
    }

    public interface NetworkListener {
        void onConnect();

        void onDisconnect(boolean mobile);

        void onReconnect();
    }
}

/*
 * Publishes network connectivity changes as a shared flow. A callbackFlow registers a
 * ConnectivityManager callback for networks with internet capability, plus validation on API 23+.
 * Each onAvailable or onLost is moved to the main thread, where the active network's state is read
 * into a ConnectivityStatus, compared with connectState, and sent. The flow keeps only the newest
 * value and is shared in the process lifecycle scope with a replay of one. The callback is
 * registered when the first collector arrives and removed when the last one leaves. isConnected
 * reads the same state directly and leaves connectState untouched.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

@Singleton
class NetworkConnectionCompat(
    private val context: Context
) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Every update is posted here, so checkStateChanged runs one call at a time and reads and
     * writes of connectState do not interleave.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds -1 for unknown, 0 for disconnected and 1 for connected.
     */
    @Volatile
    private var connectState = -1

    val status: SharedFlow<ConnectivityStatus> = callbackFlow {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                mainHandler.post {
                    // Reads the active network, not the network passed in, so the status always
                    // describes the current default connection.
                    val status = connectivityStatus
                    Logger.d("created:$status")
                    status.checkStateChanged()
                    status.isLost = false
                    Logger.d("updated:$status")
                    trySend(status)
                }
            }

            override fun onLost(network: Network) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    Logger.d(ConnectivityStatus(capabilities).toString())
                }

                mainHandler.post {
                    val status = connectivityStatus
                    Logger.d("created:$status")
                    status.checkStateChanged()
                    // isLost is set even when the status still reports isEnabled, for example when
                    // another network stays active; isChanged is then false because connectState
                    // stays 1.
                    status.isLost = true
                    Logger.d("updated:$status")
                    trySend(status)
                }
            }
        }

        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Resetting to -1 makes the first event after registration count as a change but never as
        // a reconnect.
        connectState = -1
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)

        awaitClose {
            connectState = -1
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }.buffer(
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).shareIn(
        scope = ProcessLifecycleOwner.get().lifecycleScope,
        started = SharingStarted.WhileSubscribed(),
        replay = 1
    )


    interface ConnectivityChangedListener

    /**
     * Example: connectState 0 and isEnabled true give isChanged true and isReconnected true; from
     * -1 only isChanged is true.
     */
    private fun ConnectivityStatus.checkStateChanged(): ConnectivityStatus {
        val newConnectState = if (isEnabled) 1 else 0
        val isChanged = newConnectState != connectState
        val isReconnected = isChanged && isEnabled && connectState == 0
        this.isChanged = isChanged
        this.isReconnected = isReconnected
        connectState = newConnectState
        return this
    }

    private val connectivityStatus: ConnectivityStatus
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetworkCapabilities = networkCapabilitiesLaterM
            ConnectivityStatus(activeNetworkCapabilities)
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            ConnectivityStatus(activeNetworkInfo)
        }

    @get:RequiresApi(Build.VERSION_CODES.M)
    private val networkCapabilitiesLaterM: NetworkCapabilities?
        get() {
            // With no active network the result is null.
            val network = connectivityManager.activeNetwork ?: return null
            return connectivityManager.getNetworkCapabilities(network)
        }

    fun isConnected(): Boolean {
        val status = connectivityStatus
        return status.isEnabled
    }
}

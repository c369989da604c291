/*
 * Wraps one snapshot of network state and answers transport queries from it. On API 23 (M) and
 * above it holds NetworkCapabilities, and below that it holds NetworkInfo. Each public constructor
 * throws IllegalAccessException when called on the other side of that API boundary, so only one of
 * the two fields is ever set. The isLost, isChanged and isReconnected flags are plain mutable
 * properties set by callers and only echoed by toString.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

class ConnectivityStatus {

    var isLost: Boolean = false

    var isChanged: Boolean = false

    var isReconnected: Boolean = false

    private var networkInfo: NetworkInfo? = null

    private var networkCapabilities: NetworkCapabilities? = null

    val isEnabled: Boolean
        get() {
            // On M and above, any non-null capabilities count as enabled without a connected
            // check. Below M, the info must also report isConnected.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                networkCapabilities != null
            } else {
                this.networkInfo != null && this.networkInfo!!.isConnected
            }
        }

    val isWiFiEnabled: Boolean
        get() {
            var isEnable = false
            // On M and above the first branch always matches, so the isEnabled branch runs only
            // below M. There, isEnabled has already required networkInfo to be non-null before the
            // non-null assertion.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    if (this.networkCapabilities != null) {
                        isEnable = this.networkCapabilities!!.isWiFiEnabled
                    }
                }

                this.isEnabled -> {
                    val type = this.networkInfo!!.type
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        isEnable = true
                    }
                }
            }
            return isEnable
        }

    val isEthernetEnabled: Boolean
        get() {
            var isEnable = false
            // Has the same two-branch shape as isWiFiEnabled and checks TYPE_ETHERNET below M.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    if (this.networkCapabilities != null) {
                        isEnable = this.networkCapabilities!!.isEthernetEnabled
                    }
                }

                this.isEnabled -> {
                    val type = this.networkInfo!!.type
                    if (type == ConnectivityManager.TYPE_ETHERNET) {
                        isEnable = true
                    }
                }
            }
            return isEnable
        }

    val isCellularEnabled: Boolean
        get() {
            var isEnable = false
            // Has the same two-branch shape as isWiFiEnabled and checks TYPE_MOBILE below M.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    if (this.networkCapabilities != null) {
                        isEnable = this.networkCapabilities!!.isCellularEnabled
                    }
                }

                this.isEnabled -> {
                    val type = this.networkInfo!!.type
                    if (type == ConnectivityManager.TYPE_MOBILE) {
                        isEnable = true
                    }
                }
            }
            return isEnable
        }

    /**
     * Lets both public constructors delegate without setting either field.
     */
    private constructor()

    /**
     * A null argument is accepted and yields a status where isEnabled and every transport query
     * return false.
     */
    constructor(networkCapabilities: NetworkCapabilities?) : this() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw IllegalAccessException("Accessible only from AndroidL or earlier. Running OS version : ${Build.VERSION.SDK_INT}")
        }

        this.networkCapabilities = networkCapabilities
    }

    /**
     * A null argument is accepted and yields a status where isEnabled and every transport query
     * return false.
     */
    constructor(networkInfo: NetworkInfo?) : this() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            throw IllegalAccessException("Accessible only from Android M or later. Running OS version : ${Build.VERSION.SDK_INT}")
        }

        this.networkInfo = networkInfo
    }

    /**
     * Evaluates every getter on each call, so the text matches what the queries return at that
     * moment.
     */
    override fun toString(): String {
        return "ConnectivityStatus " +
                "enable=${isEnabled}, " +
                "WiFiEnabled=${isWiFiEnabled}, " +
                "CellularEnabled=${isCellularEnabled}, " +
                "EthernetEnabled()=${isEthernetEnabled}, " +
                "lost=${isLost}, " +
                "changed=${isChanged}, " +
                "reconnected=${isReconnected}"
    }
}

/*
 * Extension properties that test NetworkCapabilities for the Wi-Fi, cellular or Ethernet
 * transport; the JVM class holding them is named NetworkConnectionCompatKt.
 */
@file:JvmName("NetworkConnectionCompatKt")

package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.net.NetworkCapabilities

val NetworkCapabilities.isWiFiEnabled: Boolean
    get() = hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

val NetworkCapabilities.isCellularEnabled: Boolean
    get() = hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

val NetworkCapabilities.isEthernetEnabled: Boolean
    get() = hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

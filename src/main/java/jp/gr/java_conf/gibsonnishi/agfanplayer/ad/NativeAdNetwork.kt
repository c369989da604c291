/*
 * A contract for a native ad source that loads ads by index, reports loads, loading state and
 * clicks through callbacks, and returns each ad as a NativeAd or a NendAdNative.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import net.nend.android.NendAdNative

interface NativeAdNetwork {
    fun tag(): String
    fun initNativeAd(
        context: Context,
        onLoaded: (Int) -> Unit,
        onLoadedState: (Boolean) -> Unit,
        onAdClick: () -> Unit,
    )
    fun getNativeAd(number: Int): NativeAd?
    fun getNendAdNative(number: Int): NendAdNative?
    fun destroy()
    fun isLoading(): Boolean
}

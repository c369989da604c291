/*
 * A view that loads one Google Mobile Ads native ad, with the nend adapter's network extras
 * attached to the request, and shows it in a data-bound layout. The view starts hidden. initAd
 * registers a lifecycle observer, releases any previous ad and starts a load. On success the
 * callback stores the ad and fills the layout through setBind. A failed load releases any held ad
 * and calls setBind(null), which shows the view with its content and attribution hidden. destroy
 * releases the ad and detaches the view, and also runs when the activity is destroyed.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.ads.mediation.nend.NendAdapter
import com.google.ads.mediation.nend.NendExtrasBundleBuilder
import com.google.ads.mediation.nend.NendMediationAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.NativeAdLayoutBinding
import jp.gr.java_conf.gibsonnishi.logger.Logger

class NativeAdLayout(context: Context) : LinearLayout(context) {
    private var binding: NativeAdLayoutBinding? = null
    private var nativeAd: NativeAd? = null

    init {
        initNativeAdLayout(context)
    }

    private fun initNativeAdLayout(context: Context) {
        // Stays hidden until setBind runs after a load result, so nothing shows while the first
        // request is pending.
        visibility = GONE

        val inflater = LayoutInflater.from(context)
        // Passing true for attachToRoot adds the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.native_ad_layout, this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Both branches make the outer view visible. A non-null ad fills the headline, body and icon,
     * while null collapses the content and the attribution.
     */
    private fun setBind(nativeAd: NativeAd?) {
        val binding = binding ?: return

        visibility = VISIBLE
        if (nativeAd != null) {
            binding.contentsLayout.visibility = VISIBLE
            binding.adAttribution.visibility = VISIBLE

            val adView: NativeAdView = binding.rootNativeAd

            // Registering these views lets NativeAdView link them to the ad's assets once
            // setNativeAd is called below.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            (adView.headlineView as TextView).text = nativeAd.headline

            // A missing body uses INVISIBLE, which keeps its space in the layout, while a missing
            // icon uses GONE and frees its space.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = INVISIBLE
            } else {
                adView.bodyView?.visibility = VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.icon == null) {
                adView.iconView?.visibility = GONE
            } else {
                adView.iconView?.let { view ->
                    val icon = nativeAd.icon
                    if (icon != null) {
                        (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                    }
                    view.visibility = if (icon != null) VISIBLE else GONE
                }
            }

            // This is called last, after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd)
        } else {
            binding.contentsLayout.visibility = GONE
            binding.adAttribution.visibility = GONE
        }
    }

    fun destroy() {
        this.nativeAd?.destroy()
        this.nativeAd = null
        removeParent()
    }

    fun initAd(activity: FragmentActivity) {
        // Releases and detaches any earlier ad first. Removing the observer before adding it keeps
        // exactly one registration across repeated calls.
        destroy()
        activity.lifecycle.removeObserver(defaultLifecycleObserver)
        activity.lifecycle.addObserver(defaultLifecycleObserver)
        val adLoader = AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { nativeAd ->
                this.nativeAd = nativeAd
                // The loaded ad is stored so that destroy can release it later.
                setBind(nativeAd)
            }.withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Logger.d("onAdClicked")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    val error = "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                            "message: ${loadAdError.message}\""
                    Logger.d("error:$error")
                    // A failure releases any ad still held from an earlier load before the content
                    // is hidden.
                    if (this@NativeAdLayout.nativeAd != null) destroy()
                    setBind(null)
                }
            }).build()

        // Selects the nend adapter's normal native format, attached to the request as extras keyed
        // by NendAdapter.
        val extras = NendExtrasBundleBuilder()
            .setNativeAdsType(NendMediationAdapter.FormatType.TYPE_NORMAL)
            .build()

        val request = AdRequest.Builder()
            .addNetworkExtrasBundle(NendAdapter::class.java, extras)
            .build()

        adLoader.loadAd(request)
    }

    /**
     * Detaches only when attached, and assumes the parent is a ViewGroup.
     */
    fun removeParent() {
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
    }

    /**
     * On activity destruction, releases the ad, detaches the view and unregisters itself so it
     * does not fire again.
     */
    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            destroy()
            owner.lifecycle.removeObserver(this)
        }
    }
}

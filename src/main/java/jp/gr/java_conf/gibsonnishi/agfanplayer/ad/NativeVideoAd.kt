/*
 * Loads one native video ad through the Google Mobile Ads AdLoader, with extras for the nend
 * adapter, and fills a data-bound layout from it. initAd must run first: it inflates the layout
 * once, registers a lifecycle observer on the activity and starts the load. The loaded NativeAd is
 * kept in nativeAd, which setBind, pauseAd, resumeAd, stopAd and destroy all read. setParent moves
 * the ad's root view into a container, detaching it from any earlier parent first. Lifecycle
 * callbacks pause and resume video that is playing; on destroy they stop the video, release the ad
 * and view, and unregister the observer.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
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
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.NativeVideoAdBinding
import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * Holds at most one ad and its views; context is used only to inflate the layout, while the loader
 * uses the activity passed to initAd.
 */
class NativeVideoAd(
    private val context: Context,
    private val adUnitID: String
) {
    /**
     * Stays null until initAd inflates the layout, so every view setter below does nothing before
     * that.
     */
    private var binding: NativeVideoAdBinding? = null
    /**
     * Holds the latest loaded ad; a newer ad destroys the previous one before replacing it, and
     * destroy sets this to null.
     */
    private var nativeAd: NativeAd? = null
    /**
     * The same instance is added on every initAd call, and LifecycleRegistry ignores an observer
     * that is already registered, so repeated calls do not stack callbacks.
     */
    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            stopAd()
            destroy()
            // Removes itself after cleanup so the destroyed activity keeps no reference to this
            // ad.
            owner.lifecycle.removeObserver(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            pauseAd()
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            resumeAd()
        }
    }
    /**
     * Only the three-argument initAd sets this; the one-argument overload keeps whatever listener
     * was set before.
     */
    private var nativeAdListener: NativeAdListener? = null

    private fun initNativeAdLayout(context: Context) {
        // Inflates only once, so later initAd calls reuse the same views along with any colors or
        // backgrounds already applied.
        if (binding != null) return
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached; setParent attaches it later.
        binding = DataBindingUtil.inflate(inflater, R.layout.native_video_ad, null, false)
    }

    /**
     * Picks a layout by content: with video, the media view is shown and the image view hidden;
     * otherwise the reverse, and the first image is drawn. A null ad, as passed after a failed
     * load, returns at once and leaves the views as they were.
     */
    private fun setBind(nativeAd: NativeAd?) {
        if (nativeAd == null) return
        val mediaContent =
            nativeAd.mediaContent
        if (mediaContent != null && mediaContent.hasVideoContent()) {
            // ads have video content.
            binding?.run {
                adAttribution.visibility = View.VISIBLE

                rootNativeAd.run {
                    // Each asset view is assigned on the ad view before setNativeAd is called at
                    // the end of this block.
                    mediaView = findViewById(R.id.ad_media)
                    mediaView?.visibility = View.VISIBLE
                    imageView = findViewById(R.id.ad_image_view)
                    imageView?.visibility = View.INVISIBLE
                    headlineView = findViewById(R.id.ad_headline)
                    callToActionView = findViewById(R.id.ad_call_to_action)

                    // Display text ad components
                    (headlineView as TextView).text = nativeAd.headline

                    // There are more ad components, but only the headline is required.
                    if (nativeAd.callToAction == null) {
                        callToActionView?.visibility = View.INVISIBLE
                    } else {
                        callToActionView?.visibility = View.VISIBLE
                        // Assets other than the headline are optional and should only be rendered to
                        // the UI if they are available in the native ad response.
                        (callToActionView as Button?)!!.text = nativeAd.callToAction
                    }

                    mediaView?.setMediaContent(mediaContent)
                    // Called last, once every asset view has been assigned and filled.
                    setNativeAd(nativeAd)
                }
            }
        } else {
            // ads don't have video content, but need to display an image or text instead.
            binding?.run {
                adAttribution.visibility = View.VISIBLE

                rootNativeAd.run {
                    mediaView = findViewById(R.id.ad_media)
                    mediaView?.visibility = View.INVISIBLE
                    imageView = findViewById(R.id.ad_image_view)
                    imageView?.visibility = View.VISIBLE
                    headlineView = findViewById(R.id.ad_headline)
                    callToActionView = findViewById(R.id.ad_call_to_action)

                    // Display text ad components
                    (headlineView as TextView).text = nativeAd.headline

                    // There are more ad components, but only the headline is required.
                    if (nativeAd.callToAction == null) {
                        callToActionView?.visibility = View.INVISIBLE
                    } else {
                        callToActionView?.visibility = View.VISIBLE
                        // Assets other than the headline are optional and should only be rendered to
                        // the UI if they are available in the native ad response.
                        (callToActionView as Button?)!!.text = nativeAd.callToAction
                    }

                    // Display the image asset if it's available.
                    val noImages = nativeAd.images.isEmpty()
                    val image =
                        if (noImages) null
                        else nativeAd.images.first()
                    if (!noImages && imageView != null) {
                        if (image == null) {
                            imageView!!.visibility = View.INVISIBLE
                        } else {
                            (imageView as ImageView).setImageDrawable(image.drawable)
                            imageView!!.visibility = View.VISIBLE
                        }
                    }
                    setNativeAd(nativeAd)
                }
            }
        }
    }

    /**
     * Acts only on video content; onDestroy calls it before destroy releases the ad.
     */
    private fun stopAd() {
        nativeAd
            ?.mediaContent
            ?.takeIf {
                it.hasVideoContent()
            }
            ?.run {
                videoController.stop()
            }
    }

    /**
     * Releases the ad and detaches the root view but keeps binding, so setParent can attach the
     * same views again.
     */
    fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
        safeReleaseView()
    }

    /**
     * Each call sends a new request; the ad callback destroys the previous ad before storing the
     * new one.
     */
    fun initAd(activity: FragmentActivity) {
        initNativeAdLayout(context)
        activity.lifecycle.addObserver(defaultLifecycleObserver)

        // Video starts muted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        // These extras go only to the nend adapter and ask for the video native format.
        val networkExtras: Bundle =
            NendExtrasBundleBuilder()
                .setNativeAdsType(NendMediationAdapter.FormatType.TYPE_VIDEO)
                .build()

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(NendAdapter::class.java, networkExtras)
            .build()

        val adLoader = AdLoader.Builder(activity, adUnitID)
            .forNativeAd { nativeAd ->
                Logger.d("loaded")
                // Releases the ad this one replaces.
                this.nativeAd?.destroy()
                this.nativeAd = nativeAd
                setBind(nativeAd)
            }
            .withNativeAdOptions(adOptions)
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Logger.d("onAdClicked")
                }

                // A failed load also releases any earlier ad and detaches its view, so a failed
                // reload removes the ad shown before from its container.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    val error = "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}\""
                    Logger.d("error:$error")
                    if (nativeAd != null) {
                        destroy()
                    }
                    // Returns at once because the argument is null.
                    setBind(null)
                    nativeAdListener?.onError(loadAdError)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Logger.d("onAdLoaded")
                    nativeAdListener?.onLoaded()
                }
            }).build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Wraps the two lambdas in a NativeAdListener, then runs the normal load.
     */
    fun initAd(
        activity: FragmentActivity,
        onLoaded: () -> Unit,
        onError: (loadAdError: LoadAdError) -> Unit
    ) {
        this.nativeAdListener = object : NativeAdListener {
            override fun onError(loadAdError: LoadAdError) {
                onError(loadAdError)
            }

            override fun onLoaded() {
                onLoaded()
            }
        }
        initAd(activity)
    }

    /**
     * Acts only while video is playing, and resumeAd acts only on the paused state.
     */
    fun pauseAd() {
        nativeAd
            ?.mediaContent
            ?.takeIf {
                it.hasVideoContent() && it.videoController.playbackState == VideoController.PLAYBACK_STATE_PLAYING
            }
            ?.run {
                // Only a playing video is paused, so resumeAd restarts only what was playing.
                videoController.play()
                videoController.pause()
            }
    }

    fun resumeAd() {
        nativeAd
            ?.mediaContent
            ?.takeIf {
                it.hasVideoContent() && it.videoController.playbackState == VideoController.PLAYBACK_STATE_PAUSED
            }
            ?.run {
                videoController.play()
            }
    }

    /**
     * Removes the root view from its current parent, if it has one; the parent is cast to
     * ViewGroup.
     */
    fun safeReleaseView() {
        binding
            ?.rootNativeAd
            ?.takeIf {
                it.parent != null
            }
            ?.run {
                (parent as ViewGroup).removeView(this)
            }
    }

    /**
     * Does nothing until the layout has been inflated.
     */
    fun setButtonBackground(drawableRes: Int) {
        binding?.adCallToAction?.setBackgroundResource(drawableRes)
    }

    /**
     * Resolves the theme attribute with references followed; on success uses value.resourceId,
     * otherwise falls back to background_translucent_button.
     */
    fun setButtonBackground(theme: Resources.Theme, attrRes: Int) {
        val value = TypedValue()
        val drawableRes =
            if (theme.resolveAttribute(attrRes, value, true)) {
                Logger.d("selectableButtonBackground")
                value.resourceId
            } else {
                Logger.d("failed button -> background_translucent_button")
                R.drawable.background_translucent_button
            }
        setButtonBackground(drawableRes)
    }

    fun setHeadlineTextColor(color: Int) {
        binding?.adHeadline?.setTextColor(color)
    }

    /**
     * Uses value.data, which holds the color int when the attribute resolves to a color; otherwise
     * uses Color.BLACK.
     */
    fun setHeadlineTextColor(theme: Resources.Theme, attrRes: Int) {
        val color =
            TypedValue()
                .run {
                    if (theme.resolveAttribute(attrRes, this, true)) {
                        data
                    } else {
                        Color.BLACK
                    }
                }
        setHeadlineTextColor(color)
    }

    /**
     * Detaching first avoids the IllegalStateException that addView throws for a view that already
     * has a parent.
     */
    fun setParent(viewGroup: ViewGroup) {
        safeReleaseView()
        binding?.rootNativeAd?.apply {
            viewGroup.addView(this)
        }
    }

    /**
     * Receives one of the two load outcomes from the AdListener above.
     */
    interface NativeAdListener {
        fun onError(loadAdError: LoadAdError)

        fun onLoaded()
    }
}

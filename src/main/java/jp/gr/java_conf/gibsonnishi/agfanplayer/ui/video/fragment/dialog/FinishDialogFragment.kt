/*
 * Shows a confirmation dialog that finishes the activity through the store on the positive button
 * and only dismisses on the negative one. It shows an ad banner beneath unless the license is
 * PREMIUM. onAttach keeps the host as the banner source if it implements RequestAdBanner.
 * onCreateDialog resolves the store and inflates the binding, which onCreateView then wires up;
 * onCreateView also fetches the BannerSet and observes the license state. Each license emission
 * and configuration change rebuilds the ad and re-lays out the dialog. Show and close are reported
 * to the store, and the dialog dismisses itself on pause or a multi-window change.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import dagger.android.support.DaggerAppCompatDialogFragment

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.AdKey
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.BannerSet
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogEndBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

class FinishDialogFragment : DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var storeProvider: StoreProvider
    private lateinit var store: MainVideoStore

    private var binding: DialogEndBinding by autoCleared()
    /**
     * Supplied by the host in onCreateView; while null, the ad methods only clear adLayout.
     */
    private var adMobFinishBannerSet: BannerSet? = null

    /**
     * Set only when the attached context implements the interface, so a host without it gets no
     * ad.
     */
    private var requestAdBanner: RequestAdBanner? = null

    interface RequestAdBanner {
        fun requestFinishBannerSet(): BannerSet
    }

    /**
     * dismiss() is used only while resumed; otherwise dismissAllowingStateLoss() avoids the
     * exception dismiss() raises after state has been saved.
     */
    private fun safeDismiss() {
        if (isResumed) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * バナーサイズ:BANNER
     */
    private fun setBannerAd() {
        // Cleared before the new view is added, so switching orientation never leaves two ad views
        // stacked.
        binding.adLayout.removeAllViews()
        val adUnitId = AdKey.AD_UNIT_ID_FINISH_BANNER
        adMobFinishBannerSet?.run {
            // Releases views the set held for the previous unit before requesting one for this
            // unit.
            safeReleaseViewAll()
            requestAdView(adUnitId)?.let { adView ->
                binding.adLayout.addView(adView)
            }
            smartLoadAd(adUnitId)
        }
    }

    /**
     * バナーサイズ:RECTANGLE
     */
    private fun setBannerRectangleAd() {
        binding.adLayout.removeAllViews()
        val adUnitId = AdKey.AD_UNIT_ID_FINISH_BANNER_RECTANGLE
        adMobFinishBannerSet?.run {
            safeReleaseViewAll()
            requestAdView(adUnitId)?.let { adView ->
                binding.adLayout.addView(adView)
            }
            smartLoadAd(adUnitId)
        }
    }

    /**
     * PREMIUM clears every ad view; any other state picks the ad unit from the activity's current
     * orientation: portrait gets the rectangle, anything else the standard banner.
     */
    private fun updateAdLayout(state: LicenseManager.LicensingState) {
        when (state) {
            LicenseManager.LicensingState.PREMIUM -> {
                binding.adLayout.let { adView ->
                    adMobFinishBannerSet?.run {
                        safeReleaseViewAll()
                    }
                    adView.removeAllViews()
                }
            }
            else -> {
                when (requireActivity().resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        setBannerRectangleAd()
                    }
                    else -> {
                        setBannerAd()
                    }
                }
            }
        }
    }

    // マルチウィンドウ時は向きに合わせてタイトル幅を変え、高さが足りなければメッセージを隠す
    private fun windowLayout(newConfig: Configuration) {
        // Needs adLayout already filled, so callers run updateAdLayout first; e.g. at
        // screenHeightDp 250 the message hides with an ad (250 < 270) but shows without one (250 ≥
        // 180).
        val minHeightDp = if (binding.adLayout.childCount != 0) 270 else 180
        val activity = requireActivity()
        // isInMultiWindowMode exists only from API 24, hence the version check before reading it.
        if (Build.VERSION.SDK_INT >= 24 && activity.isInMultiWindowMode) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.title.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                // Copies the existing ConstraintLayout params to keep their constraints and only
                // fixes the width at 320dp converted to pixels.
                binding.title.layoutParams = ConstraintLayout.LayoutParams(
                        binding.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = requireActivity().dp2PxInt(320f)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            binding.message.visibility =
                    if (newConfig.screenHeightDp < minHeightDp) View.GONE else View.VISIBLE
        } else {
            // Outside multi-window the title always spans the width and the message is always
            // shown.
            binding.title.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.message.visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RequestAdBanner) {
            requestAdBanner = context
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Relies on the license state already holding a value; the cast throws if it is null.
        updateAdLayout(store.stateLicense.value as LicenseManager.LicensingState)
        windowLayout(newConfig)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Store and binding are created here because onCreateView, which runs afterwards, uses
        // both.
        store = storeProvider.get(requireActivity(), MainVideoStore::class)
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()),
                R.layout.dialog_end,
                null, //ルートViewをインフレートしたくないのでnull
                false)

        binding.root.setBackgroundTintCompat(R.attr.userThemeRoundedBackgroundTintColor, requireActivity().theme)

        // The inflated root becomes the dialog content directly, which is why inflation passes no
        // parent.
        return DialogScreenManager.fullscreenCenterDialog(requireActivity()).apply {
            setContentView(binding.root)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Logger.d("")
        // Only the two buttons close the dialog; back presses and outside touches are ignored.
        isCancelable = false
        binding.btnNegative.setOnClickListener {
            safeDismiss()
        }

        binding.btnPositive.setOnClickListener {
            // Finish is requested before dismissing, so the action is issued even if the dismiss
            // path differs.
            store.actionCreator.finishActivity()
            safeDismiss()
        }

        // ライセンス状態に合わせて広告とレイアウトを更新
        store.stateLicense.observeLunchStarted(this) {
            Logger.d("observeLunchStarted:$it")
            updateAdLayout(it)
            // Layout is recomputed after the ad update because its height threshold depends on
            // whether an ad view was added.
            windowLayout(requireActivity().resources.configuration)
        }

        // ダイアログの表示状態をStoreへ通知
        store.actionCreator.dialogStateUpdate(DialogFragmentState.show("FinishDialogFragment"))

        // Fetched after the observer is registered; if the host is not a RequestAdBanner this
        // stays null and no ad appears.
        adMobFinishBannerSet = requestAdBanner?.requestFinishBannerSet()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {

        // Ads are paused and released before their views are removed, then the reference is
        // dropped so the set is not reused.
        binding.adLayout.apply {
            adMobFinishBannerSet?.pauseAll()
            adMobFinishBannerSet?.safeReleaseViewAll()
            removeAllViews()
            adMobFinishBannerSet = null
        }

        // ダイアログの表示状態をStoreへ通知
        store.actionCreator.dialogStateUpdate(DialogFragmentState.close("FinishDialogFragment"))
        super.onDestroy()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // Any multi-window switch closes the dialog instead of relaying it out.
        safeDismiss()
    }

    override fun onPause() {
        Logger.d("")
        safeDismiss()
        super.onPause()
    }

    companion object {
        /**
         * Private, so the only way to display the dialog is show().
         */
        private fun newInstance() = FinishDialogFragment()

        fun show(activity: FragmentActivity) {
            // The tag matches the name reported to the store in dialogStateUpdate.
            newInstance().safeSingleShow(
                    activity = activity,
                    tag = "FinishDialogFragment"
            )
        }
    }
}

/*
 * Loads a rewarded video ad with nend video extras, shows it once loaded, and reports the outcome
 * to the launching screen through the activity result. A background layer stays visible until
 * loading ends. A failed load or show sets a canceled result, records a cancellation with the
 * license manager and closes the screen. An earned reward enables the reward through the license
 * manager and then sets an OK result, and dismissing the ad closes the screen.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.ads.mediation.nend.NendAdapter
import com.google.ads.mediation.nend.NendExtrasBundleBuilder
import com.google.ads.mediation.nend.NendMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.RewardItemEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityRewardedBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.launch

class RewardedActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var licenseManager: LicenseManager

    /**
     * Set when loading succeeds and cleared when it fails.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Lazy, so its first access in onCreate inflates the layout and installs it as the content
     * view.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityRewardedBinding>(this, R.layout.activity_rewarded) }

    /**
     * Only the failure branch also records a cancellation with the license manager.
     */
    fun result(isSuccess: Boolean) {
        if (isSuccess) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
            //キャンセルを登録する
            licenseManager.cancelReward()
        }
    }

    private fun showRewardedAd(rewardedAd: RewardedAd) {
        rewardedAd.apply {
            // Attached before show so that dismissal and show failures reach these handlers.
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Logger.d("Ad was dismissed.")
                    // Dismissal sets no result itself, so the screen returns whatever result an
                    // earned reward has already set.
                    finish()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Logger.d("Ad failed to show.")
                    result(false)
                    finish()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Logger.d("Ad showed fullscreen content.")
                }
            }

            // This listener runs only when a reward is earned, separately from dismissal.
            show(this@RewardedActivity) { reward ->
                // Handle the reward.
                val rewardAmount = reward.amount
                val rewardType = reward.type
                Logger.d("currencyName:$rewardType")
                Logger.d("currencyAmount:$rewardAmount")

                val rewardItem = RewardItemEntity.success(reward)
                Logger.d(rewardItem.toString())
                // The coroutine is tied to the activity scope, and result(true) runs only after
                // rewardEnable returns.
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        licenseManager.rewardEnable(rewardItem)
                        result(true)
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays visible while the ad loads, and both load callbacks hide it.
        binding.layoutBackground.visibility = View.VISIBLE

        // Extras asking the nend mediation adapter for its video format.
        val nendM = NendExtrasBundleBuilder().setNativeAdsType(NendMediationAdapter.FormatType.TYPE_VIDEO).build()
        val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(NendAdapter::class.java, nendM)
                .build()
        val adUnitId = "YOUR_REWARDED_AD_UNIT_ID"
        // Loading is asynchronous, so onCreate returns at once and these callbacks drive the rest.
        RewardedAd.load(this, adUnitId, adRequest, object : RewardedAdLoadCallback() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Logger.d("onAdFailedToLoad")
                binding.layoutBackground.visibility = View.GONE
                rewardedAd = null
                // No ad could load, so a cancellation is recorded before the screen closes.
                result(false)
                finish()
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Logger.d("onAdLoaded")
                binding.layoutBackground.visibility = View.GONE
                rewardedAd = ad
                showRewardedAd(ad)
            }
        })

    }
}

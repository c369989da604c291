/*
 * Fills a drawer list row with a native ad from either the AdMob SDK (NativeAd) or nend
 * (NendAdNative), one setBind overload per network. Each overload first shows its own ad root and
 * hides the other, so a recycled holder never shows both. A non-null ad hides the separator and
 * fills the ad views; a null ad hides the ad root and shows the separator, so the row looks like a
 * plain divider. The loadError flag is only logged in both overloads.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ItemDrawerNativeAdBinding
import jp.gr.java_conf.gibsonnishi.logger.Logger

import net.nend.android.NendAdNative

class DrawerNativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null when the item view is not a data-binding layout; both setBind calls then do nothing.
     */
    private var binding: ItemDrawerNativeAdBinding? = DataBindingUtil.bind(itemView)

    /**
     * Admobの広告を表示する
     * @param nativeAd 表示に利用するオブジェクト
     * @param loadError 広告取得に失敗したかどうか
     */
    fun setBind(nativeAd: NativeAd?, loadError: Boolean) {
        // loadError has no effect on what is shown; only the null check on nativeAd decides
        // between ad and divider.
        Logger.d("setBind:$nativeAd. loadError:$loadError")

        binding?.let {
            // Nend広告のViewを非表示にしてAdmobのRootの方を表示する
            it.rootNativeNendAd.visibility = View.GONE
            it.rootNativeAd.visibility = View.VISIBLE

            nativeAd?.let {
                it1 ->

                // 取得系ができたので非表示にする
                it.separator.visibility = View.GONE
                it.adAttribution.visibility = View.VISIBLE

                // Registering each child with the ad root tells the AdMob view which view holds
                // which asset; these must be set before setNativeAd is called at the end.
                val root = it.rootNativeAd
                root.headlineView = root.findViewById(R.id.adHeadline)
                root.bodyView = root.findViewById(R.id.adBody)
                root.iconView = root.findViewById(R.id.adAppIcon)
                root.advertiserView = root.findViewById(R.id.adAdvertiser)
                root.callToActionView = root.findViewById(R.id.adCallToAction)
                root.imageView = root.findViewById(R.id.adAppImage)

                (root.headlineView as TextView).text = it1.headline
                // A missing body uses INVISIBLE, so the body keeps its space, while a missing call
                // to action uses GONE and collapses.
                if (it1.body == null) {
                    root.bodyView?.visibility = View.INVISIBLE
                } else {
                    root.bodyView?.visibility = View.VISIBLE;
                    (root.bodyView as TextView).text = it1.body
                }

                // A video ad hides the whole AdMob root and shows the separator as in the no-ad
                // case. Execution still goes on to fill the advertiser and button and to call
                // setNativeAd on the hidden root.
                if (it1.mediaContent?.hasVideoContent() == true) {
                    // 動画広告の場合は全部非表示にする
                    it.rootNativeAd.visibility = View.GONE
                    it.separator.visibility = View.VISIBLE
                    it.adAttribution.visibility = View.GONE
                } else {
                    // アイコンが無ければ画像をアイコンとして表示してみる
                    if (it1.icon == null) {
                        root.iconView?.visibility = View.GONE

                        // With no icon, the first entry of images is tried as the icon. If the
                        // list is empty, the icon stays GONE from the line above.
                        if (it1.images.isNotEmpty()) {
                            val iconList = it1.images.first()
                            root.iconView?.let {
                                it.visibility = if (iconList != null) View.VISIBLE else View.GONE
                                if (iconList != null) ((root.iconView as ImageView).setImageDrawable(iconList.drawable))
                            }
                        }
                    } else {
                        root.iconView?.let {
                            val icon = it1.icon
                            it.visibility = if (icon != null) View.VISIBLE else View.GONE
                            if (icon != null) ((root.iconView as ImageView).setImageDrawable(icon.drawable))
                        }
                    }
                }

                // Advertiser text is set before it becomes visible; null leaves an invisible
                // placeholder so the layout does not shift.
                if (it1.advertiser == null) {
                    root.advertiserView?.visibility = View.INVISIBLE;
                } else {
                    (root.advertiserView as TextView).text = it1.advertiser
                    root.advertiserView?.visibility = View.VISIBLE
                }

                if (it1.callToAction == null) {
                    root.callToActionView?.visibility = View.GONE
                } else {
                    (root.callToActionView as Button).text = it1.callToAction
                    root.callToActionView?.visibility = View.VISIBLE
                }

                // 最後に広告を有効化して完了
                root.setNativeAd(it1)
            } ?: run {
                // 表示すべき広告が無いので、Dividerを表示して広告のViewGroupを非表示にする
                it.rootNativeAd.visibility = View.GONE
                // No ad to show, so the row becomes a divider and the attribution label is hidden
                // along with the ad.
                it.separator.visibility = View.VISIBLE
                it.adAttribution.visibility = View.GONE
            }
        }
    }

    /**
     * Nendの広告を表示する
     * @param nativeAd 表示に利用するオブジェクト
     * @param loadError 広告取得に失敗したかどうか
     */
    fun setBind(nativeAd: NendAdNative?, loadError: Boolean) {
        Logger.d("setBind:$nativeAd. loadError:$loadError")
        binding?.let {
            // Mirrors the AdMob overload: the nend root is shown and the AdMob root hidden before
            // any content is filled.
            it.rootNativeNendAd.visibility = View.VISIBLE
            it.rootNativeAd.visibility = View.GONE

            nativeAd?.let { it1 ->
                it.separator.visibility = View.GONE
                it.adAttributionNend.visibility = View.VISIBLE

                // タイトルなどの各要素の連動
                it.adHeadlineNend.text = nativeAd.titleText
                it.adBodyNend.text = nativeAd.contentText
                it.adAdvertiserNend.text = nativeAd.promotionName
                // The attribution label always shows the PR wording from the nend enum, whatever
                // text the layout held before.
                it.adAttributionNend.text = NendAdNative.AdvertisingExplicitly.PR.text
                nativeAd.actionText?.let { text ->
                    it.adCallToActionNend.visibility = View.VISIBLE
                    it.adCallToActionNend.text = text
                } ?: run {
                    // アクションが無いのでボタン非表示
                    it.adCallToActionNend.visibility = View.GONE
                }

                // The image arrives through a callback after setBind returns. Success shows the
                // bitmap in the icon view, and failure hides the icon view.
                it1.downloadAdImage(object : NendAdNative.Callback {
                    override fun onFailure(exception: Exception?) {
                        it.adAppIconNend.visibility = View.GONE
                    }

                    override fun onSuccess(bitmap: Bitmap?) {
                        it.adAppIconNend.setImageBitmap(bitmap)
                        it.adAppIconNend.visibility = View.VISIBLE
                    }
                })

                // The ad is activated on the whole row and its attribution view after all text is
                // in place, without waiting for the image download.
                it1.activate(it.root, it.adAttributionNend)
            } ?: kotlin.run {
                // With no nend ad, the nend root and its label are hidden and the separator is
                // shown instead.
                it.rootNativeNendAd.visibility = View.GONE
                it.separator.visibility = View.VISIBLE
                it.adAttributionNend.visibility = View.GONE
            }
        }
    }
}

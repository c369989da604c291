/*
 * Carries the views of a drawer row that shows a native ad, in two groups. One group has a
 * NativeAdView root with its attribution text. The other has a LinearLayout root whose headline,
 * body, advertiser, attribution, app icon and call-to-action fields all end in Nend, and a
 * separator view stands apart from both.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of res/layout/item_drawer_native_ad.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ItemDrawerNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  /**
   * Root of the Google Mobile Ads group; only its attribution text has its own field here.
   */
  @NonNull
  public final NativeAdView rootNativeAd;

  @NonNull
  public final TextView adAttribution;

  /**
   * Root of the second group; the six fields after it carry the same suffix.
   */
  @NonNull
  public final LinearLayout rootNativeNendAd;

  @NonNull
  public final ImageView adAppIconNend;

  @NonNull
  public final TextView adAttributionNend;

  @NonNull
  public final TextView adHeadlineNend;

  @NonNull
  public final TextView adBodyNend;

  @NonNull
  public final TextView adAdvertiserNend;

  @NonNull
  public final Button adCallToActionNend;

  /**
   * The ten view arguments follow field order, which every caller's findViewById calls must match.
   */
  protected ItemDrawerNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator,
      NativeAdView rootNativeAd,
      TextView adAttribution,
      LinearLayout rootNativeNendAd,
      ImageView adAppIconNend,
      TextView adAttributionNend,
      TextView adHeadlineNend,
      TextView adBodyNend,
      TextView adAdvertiserNend,
      Button adCallToActionNend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.rootNativeAd = rootNativeAd;
    this.adAttribution = adAttribution;
    this.rootNativeNendAd = rootNativeNendAd;
    this.adAppIconNend = adAppIconNend;
    this.adAttributionNend = adAttributionNend;
    this.adHeadlineNend = adHeadlineNend;
    this.adBodyNend = adBodyNend;
    this.adAdvertiserNend = adAdvertiserNend;
    this.adCallToActionNend = adCallToActionNend;
  }
}

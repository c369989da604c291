/*
 * Holds the NativeAdView root, a LinearLayout named contentsLayout and the attribution text of the
 * native ad layout as final fields set once at construction.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of res/layout/native_ad_layout.xml: the views the code reads, found by id in the Impl.
 */
public abstract class NativeAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdView rootNativeAd;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final TextView adAttribution;

  /**
   * Each argument has a distinct type, so a wrong lookup order fails at construction with a
   * ClassCastException.
   */
  protected NativeAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdView rootNativeAd,
      LinearLayout contentsLayout,
      TextView adAttribution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootNativeAd = rootNativeAd;
    this.contentsLayout = contentsLayout;
    this.adAttribution = adAttribution;
  }
}

/*
 * Holds the NativeAdView root, attribution, headline and call-to-action button of the native video
 * ad layout as final fields set once at construction.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of res/layout/native_video_ad.xml: the views the code reads, found by id in the Impl.
 */
public abstract class NativeVideoAdBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdView rootNativeAd;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final Button adCallToAction;

  /**
   * attribution and headline are both TextView, so passing them in the wrong order would compile
   * and bind each field to the other's view.
   */
  protected NativeVideoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdView rootNativeAd,
      TextView adAttribution,
      TextView adHeadline,
      Button adCallToAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootNativeAd = rootNativeAd;
    this.adAttribution = adAttribution;
    this.adHeadline = adHeadline;
    this.adCallToAction = adCallToAction;
  }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_rewarded.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityRewardedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutBackground;

  protected ActivityRewardedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBackground = layoutBackground;
  }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/finish_native_ad.xml: the views the code reads, found by id in the Impl.
 */
public abstract class FinishNativeAdBinding extends ViewDataBinding {
  protected FinishNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/item_setting_separator.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ItemSettingSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  protected ItemSettingSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
  }
}

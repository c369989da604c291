package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/item_drawer_title.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ItemDrawerTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ItemDrawerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}

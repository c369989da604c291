package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/list_item_theme.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ListItemThemeBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final RadioButton check;

  protected ListItemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text,
      RadioButton check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.check = check;
  }
}

/*
 * Holds the message label and RecyclerView of the radio setting fragment, set once by the Impl
 * from views found by id.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/fragment_setting_radio.xml: the views the code reads, found by id in the Impl.
 */
public abstract class FragmentSettingRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * message comes before recyclerView, which matches the order in which the Impl passes its
   * lookups.
   */
  protected FragmentSettingRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.recyclerView = recyclerView;
  }
}

/*
 * Holds the icon, text, detail and SwitchCompat of a settings switch row as final fields set once
 * at construction.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.IconView;

/**
 * Binding of res/layout/item_setting_swicth.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ItemSettingSwicthBinding extends ViewDataBinding {
  @NonNull
  public final IconView iconImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView detail;

  @NonNull
  public final SwitchCompat settingSwitch;

  /**
   * Order must match the lookups that supply these views. text and detail share a type, so
   * swapping them compiles and silently binds each to the other's view.
   */
  protected ItemSettingSwicthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconView iconImage,
      TextView text,
      TextView detail,
      SwitchCompat settingSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.text = text;
    this.detail = detail;
    this.settingSwitch = settingSwitch;
  }
}

/*
 * Holds the text, detail and radio button of a settings radio row as final fields set once at
 * construction.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/item_setting_radio.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ItemSettingRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView detail;

  @NonNull
  public final RadioButton settingRadio;

  /**
   * text and detail share the TextView type, so only matching lookup order keeps each field on its
   * own view.
   */
  protected ItemSettingRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text,
      TextView detail,
      RadioButton settingRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.detail = detail;
    this.settingRadio = settingRadio;
  }
}

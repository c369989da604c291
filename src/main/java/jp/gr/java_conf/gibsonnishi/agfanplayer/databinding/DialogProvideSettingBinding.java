/*
 * Gives code the radio group and the two buttons of the provide-setting dialog. The portrait and
 * landscape Impls both fill these same fields, so callers need not know which layout was inflated.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/dialog_provide_setting.xml and res/layout-land/dialog_provide_setting.xml: the views the code reads, found by id in the Impls.
 */
public abstract class DialogProvideSettingBinding extends ViewDataBinding {
  /**
   * Selection state lives in the RadioGroup itself; this binding only holds the reference.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  protected DialogProvideSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

/*
 * Holds the ignore, negative and positive buttons of the old-license dialog, assigned once when
 * the Impl constructs the binding.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/dialog_old_license.xml: the views the code reads, found by id in the Impl.
 */
public abstract class DialogOldLicenseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnIgnore;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * Parameter order is the order in which the Impl passes its findViewById results. All three are
   * Buttons, so a mismatch would not be caught at compile time.
   */
  protected DialogOldLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnIgnore,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIgnore = btnIgnore;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

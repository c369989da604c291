/*
 * Serves as the common type for the portrait and landscape variants of the timer dialog layout, so
 * calling code can use the same six fields whichever Impl built it. Each Impl looks up the same
 * ids, and this class only stores what it receives.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/dialog_auto_off_timer.xml and res/layout-land/dialog_auto_off_timer.xml: the views the code reads, found by id in the Impls.
 */
public abstract class DialogAutoOffTimerBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText timeEdit;

  @NonNull
  public final CheckBox checkBoxTimer;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Both Impls pass views in this order. btnNegative and btnPositive share a type, so reordering
   * them in only one Impl would swap them in that orientation alone.
   */
  protected DialogAutoOffTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup,
      EditText timeEdit,
      CheckBox checkBoxTimer,
      Button btnNegative,
      Button btnPositive,
      FrameLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.timeEdit = timeEdit;
    this.checkBoxTimer = checkBoxTimer;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.loadingLayout = loadingLayout;
  }
}

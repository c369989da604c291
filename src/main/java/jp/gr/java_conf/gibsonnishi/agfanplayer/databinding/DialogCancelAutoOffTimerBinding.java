package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/dialog_cancel_auto_off_timer.xml and res/layout-land/dialog_cancel_auto_off_timer.xml: the views the code reads, found by id in the Impls.
 */
public abstract class DialogCancelAutoOffTimerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  protected DialogCancelAutoOffTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

/*
 * Exposes the message text and the negative and positive buttons of the denied exact alarm layout
 * as non-null final fields, set once in the constructor.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_denied_exact_alarm.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityDeniedExactAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * btnNegative and btnPositive share the Button type, so swapping their arguments would compile
   * but bind each field to the other button.
   */
  protected ActivityDeniedExactAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

/*
 * Declares the four views that both the default and the landscape layout must provide, the
 * contents container, the message text and two buttons, so code can use one binding type in either
 * orientation.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_non_window_auto_close.xml and res/layout-land/activity_non_window_auto_close.xml: the views the code reads, found by id in the Impls.
 */
public abstract class ActivityNonWindowAutoCloseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * btnNegative and btnPositive share the Button type, so both Impls must pass them in this order.
   */
  protected ActivityNonWindowAutoCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contents,
      TextView message,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.message = message;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

/*
 * Exposes the two buttons of the notifications-denied dialog as final fields, filled once by the
 * Impl from views found by id.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/dialog_notifications_denied.xml: the views the code reads, found by id in the Impl.
 */
public abstract class DialogNotificationsDeniedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  protected DialogNotificationsDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

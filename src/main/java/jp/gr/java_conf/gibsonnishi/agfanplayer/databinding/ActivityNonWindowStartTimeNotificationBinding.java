/*
 * Holds typed references to the views of one inflated layout, so callers can use fields instead of
 * repeated id lookups. The subclass finds the views and passes them in.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_non_window_start_time_notification.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityNonWindowStartTimeNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button btnNegative;

  /**
   * Receives the views the subclass has already found, in the order name, contents, message,
   * btnNegative. name and message are both TextViews, so swapping them would compile but bind the
   * wrong view.
   */
  protected ActivityNonWindowStartTimeNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name,
      LinearLayout contents,
      TextView message,
      Button btnNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.contents = contents;
    this.message = message;
    this.btnNegative = btnNegative;
  }
}

/*
 * Keeps fixed references to a title, a message and two buttons of its dialog layout, set once from
 * the Impl's lookups.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/dialog_bug_information.xml: the views the code reads, found by id in the Impl.
 */
public abstract class DialogBugInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * title and message share a type, as do btnNegative and btnPositive. This parameter order must
   * match the Impl's, or the fields silently swap views.
   */
  protected DialogBugInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView message,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.message = message;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

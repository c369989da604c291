/*
 * Holds the skip, negative and positive buttons of the update dialog, set once from the Impl's
 * findViewById lookups.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/dialog_update.xml: the views the code reads, found by id in the Impl.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * The three Buttons arrive in the order btnSkip, btnNegative, btnPositive, and the Impl must
   * pass its lookups in that same order.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkip,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

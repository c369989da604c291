package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_boot.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityBootBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout snackbarRoot;

  protected ActivityBootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout snackbarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarRoot = snackbarRoot;
  }
}

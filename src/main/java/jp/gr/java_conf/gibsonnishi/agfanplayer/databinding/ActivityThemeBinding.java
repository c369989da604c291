/*
 * Exposes the six views of the theme layout as final fields, filled once by the Impl's lookups. It
 * holds no other state and performs no updates of its own.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/activity_theme.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityThemeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * title and message are both TextViews, and btnNegative and btnPositive are both Buttons. Each
   * pair's order must match the Impl's findViewById calls, or the fields point at swapped views.
   */
  protected ActivityThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBackground,
      TextView title,
      TextView message,
      RecyclerView recyclerView,
      Button btnNegative,
      Button btnPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBackground = layoutBackground;
    this.title = title;
    this.message = message;
    this.recyclerView = recyclerView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }
}

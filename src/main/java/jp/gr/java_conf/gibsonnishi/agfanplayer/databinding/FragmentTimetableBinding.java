/*
 * Holds the RecyclerView and the emptyLayout LinearLayout of the timetable fragment, both assigned
 * once from the Impl's lookups by id.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of res/layout/fragment_timetable.xml: the views the code reads, found by id in the Impl.
 */
public abstract class FragmentTimetableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Parameter order, recyclerView and then emptyLayout, is the order in which the Impl passes its
   * findViewById results.
   */
  protected FragmentTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }
}

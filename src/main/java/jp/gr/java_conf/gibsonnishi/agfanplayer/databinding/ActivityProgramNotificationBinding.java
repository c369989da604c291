/*
 * Keeps fixed typed references to the five views of its layout, which the Impl finds by id and
 * passes in once. The class adds no behaviour beyond storing them.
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
 * Binding of res/layout/activity_program_notification.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityProgramNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView maxCount;

  @NonNull
  public final TextView maxRepeat;

  /**
   * The list and emptyLayout are independent references. The binding sets no visibility, so
   * showing one or the other is left to the calling code.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button buttonProgram;

  /**
   * maxCount and maxRepeat are both TextViews. Their order here and in the Impl's lookups must
   * stay in step, or each field points at the other view.
   */
  protected ActivityProgramNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView maxCount,
      TextView maxRepeat,
      RecyclerView recyclerView,
      LinearLayout emptyLayout,
      Button buttonProgram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxCount = maxCount;
    this.maxRepeat = maxRepeat;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.buttonProgram = buttonProgram;
  }
}

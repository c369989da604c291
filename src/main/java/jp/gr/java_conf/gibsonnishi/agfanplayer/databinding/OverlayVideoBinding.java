/*
 * Holds the overlay player's views as final fields that are set once in the constructor.
 * OverlayVideoBindingImpl finds them by id and passes them in, and callers read the fields
 * directly to wire up the overlay window.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView;

/**
 * Binding of res/layout/overlay_video.xml: the views the code reads, found by id in the Impl.
 */
public abstract class OverlayVideoBinding extends ViewDataBinding {
  @NonNull
  public final ExoPlayerView overlayPlayerView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final Button buttonShowActivity;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button buttonDragging;

  @NonNull
  public final Button buttonRescale;

  /**
   * The arguments are positional and must follow the order in which OverlayVideoBindingImpl passes
   * its findViewById results; because the two LinearLayouts and four Buttons share types, a
   * swapped pair still compiles.
   */
  protected OverlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExoPlayerView overlayPlayerView,
      LinearLayout topLayout,
      Button buttonShowActivity,
      Button buttonClose,
      LinearLayout bottomLayout,
      Button buttonDragging,
      Button buttonRescale) {
    // The local field count is the number of observable fields the base class tracks; the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayPlayerView = overlayPlayerView;
    this.topLayout = topLayout;
    this.buttonShowActivity = buttonShowActivity;
    this.buttonClose = buttonClose;
    this.bottomLayout = bottomLayout;
    this.buttonDragging = buttonDragging;
    this.buttonRescale = buttonRescale;
  }
}

/*
 * Gives the video player fragment direct references to the app's ExoPlayerView and
 * GestureControlScreenView, assigned once from the Impl's lookups by id.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.GestureControlScreenView;

/**
 * Binding of res/layout/fragment_video_player.xml: the views the code reads, found by id in the Impl.
 */
public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final GestureControlScreenView gestureControlScreenView;

  /**
   * Both are custom view classes, so the layout must declare these types, or subclasses of them,
   * under playerView and gestureControlScreenView; otherwise the Impl's lookups fail with
   * ClassCastException.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExoPlayerView playerView,
      GestureControlScreenView gestureControlScreenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.gestureControlScreenView = gestureControlScreenView;
  }
}

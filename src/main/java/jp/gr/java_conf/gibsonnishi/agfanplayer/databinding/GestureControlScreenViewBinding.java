/*
 * Holds the two LevelView instances and the message TextView of the gesture control screen as
 * final fields, set once when the subclass is built.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.LevelView;

/**
 * Binding of res/layout/gesture_control_screen_view.xml: the views the code reads, found by id in the Impl.
 */
public abstract class GestureControlScreenViewBinding extends ViewDataBinding {
  @NonNull
  public final LevelView levelVertical;

  @NonNull
  public final LevelView levelHorizontal;

  @NonNull
  public final TextView message;

  /**
   * Argument order must match the lookups that fill these fields. The two LevelView arguments
   * share a type, so swapping them would still compile but bind the wrong view.
   */
  protected GestureControlScreenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LevelView levelVertical,
      LevelView levelHorizontal,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelVertical = levelVertical;
    this.levelHorizontal = levelHorizontal;
    this.message = message;
  }
}

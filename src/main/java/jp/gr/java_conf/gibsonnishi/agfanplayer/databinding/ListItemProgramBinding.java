/*
 * Holds the views of one program list row as final fields, all set once at construction: a start
 * time, four icons, an HtmlTextView title and personality, a description and an image.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.HtmlTextView;

/**
 * Binding of res/layout/list_item_program.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ListItemProgramBinding extends ViewDataBinding {
  @NonNull
  public final TextView startTime;

  /**
   * The four ImageView icons from iconLive to iconAdd are adjacent parameters of one type, so
   * their order relies on the lookups matching it.
   */
  @NonNull
  public final ImageView iconLive;

  @NonNull
  public final ImageView iconMovie;

  @NonNull
  public final ImageView iconSound;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final HtmlTextView title;

  @NonNull
  public final HtmlTextView personality;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Parameters follow field order, and the same order must appear in ListItemProgramBindingImpl's
   * findViewById calls.
   */
  protected ListItemProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startTime,
      ImageView iconLive,
      ImageView iconMovie,
      ImageView iconSound,
      ImageView iconAdd,
      HtmlTextView title,
      HtmlTextView personality,
      TextView description,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startTime = startTime;
    this.iconLive = iconLive;
    this.iconMovie = iconMovie;
    this.iconSound = iconSound;
    this.iconAdd = iconAdd;
    this.title = title;
    this.personality = personality;
    this.description = description;
    this.image = image;
  }
}

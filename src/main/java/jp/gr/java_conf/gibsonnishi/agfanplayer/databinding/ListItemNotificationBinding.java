/*
 * Holds the views of one notification list row as final fields: an HtmlTextView title, six
 * TextViews and an ImageView named delete, all set once at construction.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.HtmlTextView;

/**
 * Binding of res/layout/list_item_notification.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final HtmlTextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView leftNumber;

  @NonNull
  public final TextView ignitionMargin;

  @NonNull
  public final TextView optionDialog;

  @NonNull
  public final TextView optionTone;

  @NonNull
  public final TextView optionRepeat;

  @NonNull
  public final ImageView delete;

  /**
   * The six consecutive TextView parameters, from date through optionRepeat, share one type, so
   * the lookup order alone keeps each on its own view. The title lookup is cast to HtmlTextView.
   */
  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlTextView title,
      TextView date,
      TextView leftNumber,
      TextView ignitionMargin,
      TextView optionDialog,
      TextView optionTone,
      TextView optionRepeat,
      ImageView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.date = date;
    this.leftNumber = leftNumber;
    this.ignitionMargin = ignitionMargin;
    this.optionDialog = optionDialog;
    this.optionTone = optionTone;
    this.optionRepeat = optionRepeat;
    this.delete = delete;
  }
}

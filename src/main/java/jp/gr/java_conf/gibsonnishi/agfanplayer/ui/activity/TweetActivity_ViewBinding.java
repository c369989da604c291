/*
 * Connects TweetActivity's nine view fields to the views under source by id, casting each to the
 * field's declared type, and unbind sets the same fields back to null.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.LoadingView;

public class TweetActivity_ViewBinding implements Unbinder {
  private TweetActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type; limit is
   * fetched as a plain View with no cast.
   */
  public TweetActivity_ViewBinding(TweetActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'close'", Button.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.button_clear, "field 'clear'", Button.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'send'", Button.class);
    target.limitLengthText = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'limitLengthText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'imageView'", ImageView.class);
    target.tweetEdit = Utils.findRequiredViewAsType(source, R.id.edit_tweet_text, "field 'tweetEdit'", EditText.class);
    target.limit = Utils.findRequiredView(source, R.id.length_layout, "field 'limit'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TweetActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.clear = null;
    target.send = null;
    target.limitLengthText = null;
    target.imageView = null;
    target.tweetEdit = null;
    target.limit = null;
    target.loadingView = null;
    target.toolbar = null;
  }
}

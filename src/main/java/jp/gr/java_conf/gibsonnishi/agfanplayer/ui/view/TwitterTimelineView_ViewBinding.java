/*
 * Connects each view field of TwitterTimelineView to the child with the matching id in the source
 * view, and requires every child to exist with the declared type. unbind sets those fields back to
 * null and works only once.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.IconButton;

public class TwitterTimelineView_ViewBinding implements Unbinder {
  private TwitterTimelineView target;

  /**
   * Each required lookup fails with an exception naming the field when the id is missing or the
   * view has another type.
   */
  public TwitterTimelineView_ViewBinding(TwitterTimelineView target, View source) {
    this.target = target;

    target.write = Utils.findRequiredViewAsType(source, R.id.button_write_twitter, "field 'write'", IconButton.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.button_overlay_twitter_size, "field 'size'", IconButton.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.button_close_twitter, "field 'close'", IconButton.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.button_overlay_twitter_scroll, "field 'scroll'", IconButton.class);
    target.optOutRetweet = Utils.findRequiredViewAsType(source, R.id.button_opt_out_retweet, "field 'optOutRetweet'", IconButton.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty_text'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView_twitter, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    // root is looked up without a type check because the field is a plain View.
    target.root = Utils.findRequiredView(source, R.id.twitter_main, "field 'root'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.hash_spinner, "field 'spinner'", HashTagSpinner.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.alpha_seek, "field 'mSeekBar'", AppCompatSeekBar.class);
  }

  @Override
  public void unbind() {
    TwitterTimelineView target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.write = null;
    target.size = null;
    target.close = null;
    target.scroll = null;
    target.optOutRetweet = null;
    target.empty_text = null;
    target.mRecyclerView = null;
    target.loadingView = null;
    target.root = null;
    target.spinner = null;
    target.mSeekBar = null;
  }
}

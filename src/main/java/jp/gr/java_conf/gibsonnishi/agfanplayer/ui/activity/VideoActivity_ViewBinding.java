/*
 * Connects VideoActivity's layout to its fields by looking up each view by id under source and
 * casting it to the field's declared type. unbind clears the same fields, so the activity holds no
 * views after it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.DrawerListMenuView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.HudButtonView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.TwitterTimelineView;

/**
 * Fills the ten view fields of VideoActivity. Every id is required, so binding throws if the
 * layout lacks one.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // mRoot is fetched as a plain View with no cast; the other lookups also fail when the view
    // found has a different type.
    target.mRoot = Utils.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'mInfoLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAGVideoView = Utils.findRequiredViewAsType(source, R.id.ag_video_view, "field 'mAGVideoView'", ExoPlayerView.class);
    target.mTwitterTimelineView = Utils.findRequiredViewAsType(source, R.id.twitter_timeline, "field 'mTwitterTimelineView'", TwitterTimelineView.class);
    target.mHudButtonView = Utils.findRequiredViewAsType(source, R.id.hud_button, "field 'mHudButtonView'", HudButtonView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerListMenuView = Utils.findRequiredViewAsType(source, R.id.drawer_menu, "field 'mDrawerListMenuView'", DrawerListMenuView.class);
    target.mAdmobBannerParent = Utils.findRequiredViewAsType(source, R.id.admob_banner_parent, "field 'mAdmobBannerParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields set in the constructor are nulled here, so each binding needs a matching
    // clear.
    target.mRoot = null;
    target.mMainLayout = null;
    target.mInfoLayout = null;
    target.toolbar = null;
    target.mAGVideoView = null;
    target.mTwitterTimelineView = null;
    target.mHudButtonView = null;
    target.mDrawerLayout = null;
    target.mDrawerListMenuView = null;
    target.mAdmobBannerParent = null;
  }
}

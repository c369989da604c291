/*
 * Gives typed access to ten views of the main video layout: the drawer and main layouts, toolbar
 * and title text, content and ad frames, the scrollable information area with its
 * AdvancedNestedWebView, the coordinator and the drawer list. Every field is public, final and
 * non-null, assigned once in the constructor from views the Impl finds by id.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.AdvancedNestedWebView;

/**
 * Binding of res/layout/activity_main_video.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityMainVideoBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final NestedScrollView informationLayout;

  /**
   * Typed with this app's own view class, AdvancedNestedWebView from the ui.view package, and held
   * inside informationLayout's NestedScrollView type slot order.
   */
  @NonNull
  public final AdvancedNestedWebView information;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView drawerList;

  /**
   * Parameters are positional: content and adLayout are both FrameLayout, so swapping them would
   * compile but store each view in the other field.
   */
  protected ActivityMainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      ConstraintLayout mainLayout,
      Toolbar toolbar,
      TextView programTitle,
      FrameLayout content,
      NestedScrollView informationLayout,
      AdvancedNestedWebView information,
      FrameLayout adLayout,
      CoordinatorLayout coordinator,
      RecyclerView drawerList) {
    // The base receives the root and the local field count, which the Impl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.programTitle = programTitle;
    this.content = content;
    this.informationLayout = informationLayout;
    this.information = information;
    this.adLayout = adLayout;
    this.coordinator = coordinator;
    this.drawerList = drawerList;
  }
}

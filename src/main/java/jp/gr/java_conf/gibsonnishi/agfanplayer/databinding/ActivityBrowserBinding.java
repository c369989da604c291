/*
 * Gives typed access to twelve views of the browser layout, from the app bar, toolbar and progress
 * indicator through the swipe-to-refresh container, scroll view and ObservableWebView to three
 * frame and linear layouts and three image buttons. Each is a public final field, assigned once in
 * the constructor and declared non-null, so callers can use them without checks after
 * construction.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ObservableWebView;

/**
 * Binding of res/layout/activity_browser.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The one field typed with this app's own view class, ObservableWebView from the ui.view
   * package.
   */
  @NonNull
  public final ObservableWebView webView;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout controllerScreen;

  @NonNull
  public final LinearLayout controllerIcon;

  @NonNull
  public final ImageView buttonRefresh;

  @NonNull
  public final ImageView buttonForward;

  /**
   * Parameters are positional: swapping two of the same type, such as buttonRefresh and
   * buttonForward or videoLayout and controllerScreen, still compiles but stores the wrong view in
   * each field.
   */
  protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      Toolbar toolbar,
      ImageView buttonMore,
      LinearProgressIndicator progressIndicator,
      SwipeRefreshLayout swipeRefreshLayout,
      NestedScrollView nestedScrollView,
      ObservableWebView webView,
      FrameLayout videoLayout,
      FrameLayout controllerScreen,
      LinearLayout controllerIcon,
      ImageView buttonRefresh,
      ImageView buttonForward) {
    // The local field count is passed through to the base unchanged; the Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.buttonMore = buttonMore;
    this.progressIndicator = progressIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.webView = webView;
    this.videoLayout = videoLayout;
    this.controllerScreen = controllerScreen;
    this.controllerIcon = controllerIcon;
    this.buttonRefresh = buttonRefresh;
    this.buttonForward = buttonForward;
  }
}

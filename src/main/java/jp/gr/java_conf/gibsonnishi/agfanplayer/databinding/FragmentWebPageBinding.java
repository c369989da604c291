/*
 * Holds the web page fragment's WebView, the btnShadow view, and the ignore and action buttons,
 * each assigned once through the constructor.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/fragment_web_page.xml: the views the code reads, found by id in the Impl.
 */
public abstract class FragmentWebPageBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View btnShadow;

  @NonNull
  public final Button btnIgnore;

  @NonNull
  public final Button btnAction;

  /**
   * Order matters for the two Buttons, since swapping them would not be caught at compile time.
   */
  protected FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView,
      View btnShadow,
      Button btnIgnore,
      Button btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.btnShadow = btnShadow;
    this.btnIgnore = btnIgnore;
    this.btnAction = btnAction;
  }
}

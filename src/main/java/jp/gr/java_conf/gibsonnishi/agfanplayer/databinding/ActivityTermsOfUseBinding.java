/*
 * Stores the views of the terms layout that the code touches: a custom web view, an error area
 * with a custom HTML text view, and two buttons. The Impl supplies all of them once.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.HtmlTextView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ObservableWebView;

/**
 * Binding of res/layout/activity_terms_of_use.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityTermsOfUseBinding extends ViewDataBinding {
  /**
   * Typed as the app's ObservableWebView rather than a plain WebView, so callers can use that
   * subclass's API without casting.
   */
  @NonNull
  public final ObservableWebView webView;

  @NonNull
  public final LinearLayout webViewErrorLayout;

  @NonNull
  public final HtmlTextView webViewErrorMessage;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button agreementButton;

  /**
   * declineButton and agreementButton are both Buttons, so their order must match the Impl's
   * lookups. A swap compiles but exchanges which view each field refers to.
   */
  protected ActivityTermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableWebView webView,
      LinearLayout webViewErrorLayout,
      HtmlTextView webViewErrorMessage,
      Button declineButton,
      Button agreementButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webViewErrorLayout = webViewErrorLayout;
    this.webViewErrorMessage = webViewErrorMessage;
    this.declineButton = declineButton;
    this.agreementButton = agreementButton;
  }
}

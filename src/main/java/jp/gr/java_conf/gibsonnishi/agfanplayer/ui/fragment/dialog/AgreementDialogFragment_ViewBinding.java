/*
 * Assigns the dialog's WebView and two buttons from the given root by id, and unbind sets them
 * back to null. Each lookup throws an exception naming the field when the id is absent or the view
 * is of another type.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ObservableWebView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomButton;

public class AgreementDialogFragment_ViewBinding implements Unbinder {
  private AgreementDialogFragment target;

  public AgreementDialogFragment_ViewBinding(AgreementDialogFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.dialog_webView, "field 'mWebView'", ObservableWebView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_button, "field 'mCancelButton'", CustomButton.class);
    target.mAgreeButton = Utils.findRequiredViewAsType(source, R.id.dialog_agree_button, "field 'mAgreeButton'", CustomButton.class);
  }

  @Override
  public void unbind() {
    AgreementDialogFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mCancelButton = null;
    target.mAgreeButton = null;
  }
}

/*
 * Connects the dialog fragment's six view fields to views found by id under a given root View,
 * then clears them on unbind. The constructor looks up each id, checking it against the field's
 * type. unbind nulls every field and refuses a second call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ObservableWebView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomButton;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomRelativeLayout;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomTitleTextView;

public class WebViewFitDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the bindings as already released.
     */
    private WebViewFitDialogFragment target;

    public WebViewFitDialogFragment_ViewBinding(WebViewFitDialogFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.dialog_webView, "field 'mWebView'", ObservableWebView.class);
        target.mBackButton = Utils.findRequiredViewAsType(source, R.id.dialog_back_button, "field 'mBackButton'", CustomButton.class);
        target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'mPositiveButton'", CustomButton.class);
        target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'mNegativeButton'", CustomButton.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.main, "field 'mLayout'", CustomRelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitle'", CustomTitleTextView.class);
    }

    @Override
    public void unbind() {
        WebViewFitDialogFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mBackButton = null;
        target.mPositiveButton = null;
        target.mNegativeButton = null;
        target.mLayout = null;
        target.mTitle = null;
    }
}

/*
 * Shows a web page inside a dialog with a title, an in-page back button and optional positive and
 * negative buttons. Callers build a DialogContent through its builder and pass it, optionally with
 * a ClickEvent, to newInstance or newInstanceWithEvent, which store both as Serializable fragment
 * arguments. onCreateDialog reads them back, sizes the layout, configures and loads the WebView,
 * and wires the buttons. A button click dismisses the dialog, posts the stored ClickEvent on the
 * default EventBus with its type set, then calls the DialogListener if one is held. onDestroy
 * tears the WebView down.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.core.common.base.report.ErrorLogger;
import jp.gr.java_conf.gibsonnishi.activity_ktx.ContextExtKtKt;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ToastUtils;
import app.lib.core.common.base.util.WebViewUtils;

import java.io.Serializable;
import java.util.EventListener;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ObservableWebView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomButton;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomRelativeLayout;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomTitleTextView;

import org.greenrobot.eventbus.EventBus;

public class WebViewFitDialogFragment extends DialogFragment {

    /**
     * The six view fields are filled by ButterKnife.bind in onCreateDialog and stay null before
     * that; releaseWebView later sets mWebView back to null.
     */
    @BindView(R.id.dialog_webView)
    ObservableWebView mWebView;
    @BindView(R.id.dialog_back_button)
    CustomButton mBackButton;
    @BindView(R.id.positive_button)
    CustomButton mPositiveButton;
    @BindView(R.id.negative_button)
    CustomButton mNegativeButton;
    @BindView(R.id.main)
    CustomRelativeLayout mLayout;
    @BindView(R.id.dialog_title)
    CustomTitleTextView mTitle;

    /**
     * Captured in onAttach, which runs before onCreateDialog, so the dialog can be built from it.
     */
    private Context context;
    /**
     * Stays null unless newInstanceWithEvent was used; one instance is mutated and reposted on
     * every click, so a subscriber sees the type of the latest click.
     */
    private ClickEvent clickEvent = null;
    private DialogListener listener;

    /**
     * Without an event argument, button clicks post nothing to the EventBus.
     */
    public static WebViewFitDialogFragment newInstance(DialogContent dialogContent) {
        WebViewFitDialogFragment dialogFragment = new WebViewFitDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", dialogContent);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * The keys "entity" and "event" must match the ones onCreateDialog reads back.
     */
    public static WebViewFitDialogFragment newInstanceWithEvent(ClickEvent event, DialogContent dialogContent) {
        WebViewFitDialogFragment dialogFragment = new WebViewFitDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", dialogContent);
        bundle.putSerializable("event", event);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * dismiss() is used only while resumed; otherwise, for example from inside onCreateDialog or
     * after the state is saved, dismissAllowingStateLoss avoids the IllegalStateException a normal
     * commit would throw.
     */
    private void dismissSafely() {
        if (isResumed()) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Stops loading, clears state and detaches both clients before destroy(); nulling the field
     * makes a second call do nothing.
     */
    public void releaseWebView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearMatches();
            mWebView.clearCache(true);
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A rotation or other configuration change closes the dialog rather than rebuilding the
        // WebView at the new size.
        dismissSafely();
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        Window window = dialog.getWindow();
        if (window != null) {
            // The no-title feature is requested here because requestFeature must come before
            // setContentView further down.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // WebViewが無ければ通知して閉じる
        if (WebViewUtils.isWebViewMissing(context)) {
            ToastUtils.show(context, R.string.missing_web_view);
            dismissSafely();
            // Returns the bare, already-dismissing dialog without inflating any content.
            return dialog;
        }

        // webviewの読み込みに失敗したら通知して閉じる
        try {
            dialog.setContentView(R.layout.dialog_wevview_fit);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("Failed to load WebView provider?", e);
            // Only failures whose message mentions "webview" close the dialog; any other exception
            // is logged and the code goes on to bind views.
            if (e.getMessage() != null && e.getMessage().contains("webview")) {
                ToastUtils.show(getContext(), R.string.missing_web_view);
                dismissSafely();
                return dialog;
            }
        }
        ButterKnife.bind(this, dialog);

        // Both arguments are optional in the bundle; a missing "entity" closes the dialog just
        // below.
        DialogContent entity = null;
        if (getArguments() != null) {
            if (getArguments().getSerializable("entity") != null) {
                entity = (DialogContent) getArguments().getSerializable("entity");
            }

            if (getArguments().getSerializable("event") != null) {
                clickEvent = (ClickEvent) getArguments().getSerializable("event");
            }
        }

        if (entity == null) {
            dismissSafely();
            return dialog;
        }

        mTitle.setText(entity.getTitle());
        mLayout.applyRoundedBackground(context, R.attr.DialogBackgroundColor);

        //全画面
        if (entity.isFullScreen()) {
            ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mLayout.requestLayout();
        } else {
            ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (entity.getHeight() > 0) {
                layoutParams.height = ContextExtKtKt.dp2PxInt(context, entity.getHeight());
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            mLayout.requestLayout();
        }

        // UserAgentの取得
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                String userAgent = WebSettings.getDefaultUserAgent(context);
                Logger.d("userAgent:" + userAgent);
                mWebView.getSettings().setUserAgentString(userAgent);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        // WebViewの設定
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With overview mode and wide viewport off, the page is laid out at the WebView's own
        // width instead of a zoomed-out desktop width.
        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setUseWideViewPort(false);

        mWebView.loadUrl(entity.getUrl());

        // Hidden until onPageFinished finds history to go back to.
        mBackButton.setVisibility(View.GONE);
        mBackButton.setSoundEffectsEnabled(false);

        if (entity.hasPositiveButton()) {
            mPositiveButton.setVisibility(View.VISIBLE);
            mPositiveButton.setText(entity.getPositiveText());
            // The dialog is dismissed before the EventBus post and the listener call, so handlers
            // run with it already closing.
            mPositiveButton.setOnClickListener(v -> {
                dismissSafely();

                if (clickEvent != null) {
                    clickEvent.clickType = ClickEvent.ClickType.PositiveClick;
                    // The ClickEvent's payload reaches the subscriber unchanged; only clickType is
                    // overwritten.
                    EventBus.getDefault().post(clickEvent);
                }

                if (listener != null) {
                    listener.onPositiveClick();
                }
            });
        } else {
            mPositiveButton.setVisibility(View.GONE);
        }

        if (entity.hasNegativeButton()) {
            mNegativeButton.setVisibility(View.VISIBLE);
            mNegativeButton.setText(entity.getNegativeText());
            mNegativeButton.setOnClickListener(v -> {
                dismissSafely();

                if (clickEvent != null) {
                    clickEvent.clickType = ClickEvent.ClickType.NegativeClick;
                    EventBus.getDefault().post(clickEvent);
                }

                if (listener != null) {
                    listener.onNegativeClick();
                }
            });
        } else {
            mNegativeButton.setVisibility(View.GONE);
        }

        mBackButton.setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        });

        // After each page load the back button is shown exactly when the WebView has history, so
        // the first page never shows it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebView.canGoBack()) {
                    if (mBackButton.getVisibility() != View.VISIBLE) {
                        mBackButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBackButton.getVisibility() != View.GONE) {
                        mBackButton.setVisibility(View.GONE);
                    }
                }
            }
        });

        // While history exists, both the down and up of BACK are consumed but only ACTION_UP
        // navigates, so one press goes back one page; with no history it returns false and BACK
        // reaches the dialog, which closes.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Android端末の「戻る」ボタンが押されたか判定する。
            if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    mWebView.goBack();
                }
                return true;
            }
            return false;
        });

        return dialog;
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the WebView is destroyed while the fragment still holds
        // it.
        releaseWebView();
        clickEvent = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // 例外は記録して握り潰す
        try {
            super.onStart();
        } catch (Exception e) {
            Logger.e("e", e);
            ErrorLogger.record(context, getTag(), e);
        }
    }

    /**
     * Both callbacks run after dismissSafely and after the EventBus post.
     */
    public interface DialogListener extends EventListener {
        public void onPositiveClick();

        public void onNegativeClick();
    }

    /**
     * Immutable, Serializable settings carried in the fragment arguments; its constructor is
     * private, so instances come only from DialogContentBuilder.
     */
    public static class DialogContent implements Serializable {
        private final String title;
        private final String url;
        private final boolean fullScreen;
        private final int height;
        private final String positiveText;
        private final String negativeText;
        private final boolean showPositiveButton;
        private final boolean showNegativeButton;

        /**
         * Private, but the outer fragment can still call it because the class is nested.
         */
        private boolean isFullScreen() {
            return fullScreen;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public String getPositiveText() {
            return positiveText;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasNegativeButton() {
            return showNegativeButton;
        }

        public boolean hasPositiveButton() {
            return showPositiveButton;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        private DialogContent(DialogContentBuilder builder) {
            this.title = builder.title;
            this.url = builder.url;
            this.fullScreen = builder.fullScreen;
            this.height = builder.height;
            this.positiveText = builder.positiveText;
            this.negativeText = builder.negativeText;
            this.showPositiveButton = builder.showPositiveButton;
            this.showNegativeButton = builder.showNegativeButton;
        }

        /**
         * Defaults are an empty title, not full-screen, height 250 dp and no buttons; button texts
         * stay null unless set.
         */
        public static class DialogContentBuilder {

            private String title;
            private String url;
            private boolean fullScreen;
            private int height;
            private String positiveText;
            private String negativeText;
            private boolean showPositiveButton;
            private boolean showNegativeButton;

            /**
             * The URL is the only required value and is passed to loadUrl as given.
             */
            public DialogContentBuilder(String url) {
                this.title = "";
                this.url = url;
                this.fullScreen = false;
                this.height = 250;
            }

            public DialogContent build() {
                return new DialogContent(this);
            }

            public DialogContentBuilder setFullScreen(boolean fullScreen) {
                this.fullScreen = fullScreen;
                return this;
            }

            public DialogContentBuilder setHeight(int height) {
                this.height = height;
                return this;
            }

            /**
             * Showing a button and setting its text are separate calls; a button shown without
             * text gets a null label.
             */
            public DialogContentBuilder withNegativeButton() {
                this.showNegativeButton = true;
                return this;
            }

            public DialogContentBuilder setNegativeText(String negativeText) {
                this.negativeText = negativeText;
                return this;
            }

            public DialogContentBuilder withPositiveButton() {
                this.showPositiveButton = true;
                return this;
            }

            public DialogContentBuilder setPositiveText(String positiveText) {
                this.positiveText = positiveText;
                return this;
            }

            public DialogContentBuilder setTitle(String title) {
                this.title = title;
                return this;
            }
        }
    }

    /**
     * Serializable so it can travel in the arguments bundle; clickType starts as Non and the outer
     * fragment writes its private field directly on each click.
     */
    public static class ClickEvent implements Serializable {

        private ClickType clickType;
        private String payload;

        public ClickEvent() {
            this.clickType = ClickEvent.ClickType.Non;
            this.payload = "";
        }

        /**
         * The string is stored as the payload without parsing.
         */
        public ClickEvent(String json) {
            this.clickType = ClickEvent.ClickType.Non;
            this.payload = json;
        }

        public ClickType getClickType() {
            return clickType;
        }

        public String getPayload() {
            return payload;
        }

        public enum ClickType {
            PositiveClick, NegativeClick, Non
        }
    }
}

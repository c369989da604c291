/*
 * Shows the agreement page from the app's assets in a full-screen WebView dialog, with the agree
 * button disabled until the page has been scrolled to the bottom. The result is reported by
 * setting the result of the AgreementEvent given to newInstanceWithEvent and posting that event on
 * the default EventBus. Without an event, the buttons only close the dialog. Scroll callbacks
 * drive a Handler that checks canScrollVertically and keeps rechecking every second until the
 * bottom is reached. If no WebView is available, a toast is shown and the dialog dismisses itself.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.core.common.base.report.ErrorLogger;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ToastUtils;
import app.lib.core.common.base.util.WebViewUtils;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ObservableWebView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomButton;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class AgreementDialogFragment extends DialogFragment {

    @BindView(R.id.dialog_webView)
    ObservableWebView mWebView;

    @BindView(R.id.dialog_cancel_button)
    CustomButton mCancelButton;

    @BindView(R.id.dialog_agree_button)
    CustomButton mAgreeButton;

    /**
     * Carries the chosen button to subscribers. Its result starts as Non and is changed only by
     * the dialog's two buttons.
     */
    public static class AgreementEvent implements Serializable {
        public enum ClickResult {
            AgreeClick,
            CloseClick,
            Non
        }

        private ClickResult result = ClickResult.Non;

        public ClickResult getResult() {
            return result;
        }
    }

    /**
     * Holds the fragment weakly, so a queued message does not keep it alive. A message that
     * arrives after the fragment is gone is dropped.
     */
    private static class DialogHandler extends Handler {

        private final WeakReference<AgreementDialogFragment> fragmentRef;

        DialogHandler(final AgreementDialogFragment f) {
            fragmentRef = new WeakReference<>(f);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final AgreementDialogFragment f = fragmentRef.get();
            if (f != null) {
                f.checkScrollState();
            }
        }
    }

    private Context mContext;

    /**
     * Read from the arguments in onCreateDialog. It stays null for instances made by newInstance,
     * and then neither button posts anything.
     */
    private AgreementEvent mEvent;

    //スクロールし続けている場合を考慮
    private DialogHandler mHandler = new DialogHandler(this);

    public static AgreementDialogFragment newInstance() {
        return new AgreementDialogFragment();
    }

    public static AgreementDialogFragment newInstanceWithEvent(final AgreementEvent event) {
        final AgreementDialogFragment instance = new AgreementDialogFragment();
        final Bundle bundle = new Bundle();
        // Stored under the key "event", which onCreateDialog reads back.
        bundle.putSerializable("event", event);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle);

        //フルスクリーン化
        final Window w = dialog.getWindow();
        // requestFeature has to run before setContentView below, or the framework throws.
        if (w != null) {
            w.requestFeature(Window.FEATURE_NO_TITLE);
            w.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //存在チェック処理
        if (WebViewUtils.isWebViewMissing(mContext)){
            //ない場合は戻る
            ToastUtils.show(mContext, R.string.missing_web_view);
            dismissSafely();
            return dialog;
        }

        // Only failures whose message mentions ObservableWebView end the dialog here. Other
        // failures are logged, and execution goes on to binding.
        try {
            dialog.setContentView(R.layout.dialog_agreement_wevview);

        } catch (final Exception e) {
            e.printStackTrace();
            Logger.e("Failed to load WebView provider?", e);

            //Webviewが消えてる場合が考慮されるので　エラー文を表示してDialogを消す
            if (e.getMessage() != null && e.getMessage().contains("ObservableWebView")){
                ToastUtils.show(getContext(), R.string.missing_web_view);
                dismissSafely();
                return dialog;
            }
        }

        // Looks up the ids in the content that was just set on the dialog.
        ButterKnife.bind(this,dialog);

        //Eventの設定
        if (getArguments() != null && getArguments().getSerializable("event") != null) {
            mEvent = (AgreementEvent) getArguments().getSerializable("event");
        }

        //背景色
        final CustomRelativeLayout main = dialog.findViewById(R.id.main);
        main.applyRoundedBackground(mContext, R.attr.DialogBackgroundColor);

        //userAgentの設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Any failure is ignored, and the WebView keeps its own user agent string.
            try {
                final String userAgent = WebSettings.getDefaultUserAgent(mContext);
                Logger.d("userAgent:" + userAgent);
                mWebView.getSettings().setUserAgentString(userAgent);
            } catch (final Exception e) {
                e.getStackTrace();
            }
        }

        //ボタンを押せないようにして
        mAgreeButton.setEnabled(false);

        //webview
        mWebView.loadUrl("file:///android_asset/firstboot.html");
        // Each scroll cancels the pending check and queues an immediate one, so at most one check
        // message is waiting. onScrollEnd enables the button directly.
        mWebView.setOnScrollChangeListener(new ObservableWebView.OnScrollChangeListener() {

            @Override
            public void onScrollChanged(final int x, final int y, final int oldx, final int oldy) {
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onScrollEnd() {
                //下の位置まで動かしたら
                mAgreeButton.setEnabled(true);
            }
        });

        // Sets the result on the event read from the arguments, posts it, and then closes the
        // dialog either way.
        mAgreeButton.setOnClickListener(v -> {
            if (mEvent != null) {
                //同意ボタンをクリックした。
                mEvent.result = AgreementEvent.ClickResult.AgreeClick;
                EventBus.getDefault().post(mEvent);
            }
            dismissSafely();
        });

        mCancelButton.setOnClickListener(v -> {
            if (mEvent != null) {
                //同意しないボタンをクリックした。
                mEvent.result = AgreementEvent.ClickResult.CloseClick;
                EventBus.getDefault().post(mEvent);
            }
            dismissSafely();
        });

        return dialog;
    }

    /**
     * An exception thrown while the dialog starts is logged and recorded instead of being
     * rethrown.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            Logger.e("e",e);
            ErrorLogger.record(mContext,getTag(),e);

        }
    }

    /**
     * Uses dismiss while resumed, and otherwise dismissAllowingStateLoss. A plain dismiss after
     * the state has been saved would throw.
     */
    private void dismissSafely() {
        if (isResumed()) dismiss();
        else dismissAllowingStateLoss();
    }

    /**
     * Direction 1 means downward, so the call returns false once the bottom is reached and the
     * button is enabled. Otherwise the check runs again after 1000 ms, which catches a fling that
     * ends without another scroll callback. The method returns early once the WebView has been
     * released.
     */
    private void checkScrollState() {
        if (mWebView == null || mAgreeButton == null) return;
        if (!mWebView.canScrollVertically(1)) {
            mAgreeButton.setEnabled(true);
            mHandler.removeMessages(0);
        } else {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Public so a host can free the WebView early. The field is set to null, so checkScrollState
     * and later calls skip it.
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
    public void onDestroy() {
        // The WebView is released first, then pending checks are removed and the handler is
        // dropped.
        releaseWebView();
        if (mHandler != null) mHandler.removeMessages(0);
        mHandler = null;
        super.onDestroy();
    }

}

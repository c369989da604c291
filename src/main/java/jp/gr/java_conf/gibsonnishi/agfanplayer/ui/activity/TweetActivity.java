/*
 * Screen for writing and posting a tweet. At startup it fills the edit box from a url extra or,
 * when there is none, from a stored preset text. A TextWatcher keeps a remaining-character counter
 * current on every edit. Send posts the text through CalendarSource off the main thread and shows
 * a loading view while the sending flag is set; the screen finishes when the post stream
 * completes. Clear asks first through a confirm dialog whose answer comes back as an EventBus
 * event, handled only while the screen is resumed, and tapping the counter area shows or hides the
 * toolbar.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppPreferences2;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.EmptyDisposable;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TweetResponse;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.ConfirmDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.LoadingView;

import app.lib.core.common.base.report.ErrorLogger;
import lib.app.core.common.base.network.CalendarSource;
import lib.player.app.core.common.util.ErrorMessages;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ThemeHelper;
import app.lib.core.common.base.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Twitter投稿Activity
 */
public class TweetActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * All view fields below are filled by ButterKnife.bind in onCreate and are null before it, so
     * every method that touches them needs onCreate to have run first.
     */
    @BindView(R.id.edit_tweet_text)
    EditText tweetEdit;

    @BindView(R.id.text_length)
    TextView limitLengthText;

    @BindView(R.id.button_clear)
    Button clear;

    @BindView(R.id.button_close)
    Button close;

    @BindView(R.id.button_send)
    Button send;

    /**
     * The counter area, used only as a click target that calls toggleToolbar.
     */
    @BindView(R.id.length_layout)
    View limit;

    /**
     * Turned upside down by toggleToolbar while the toolbar is hidden.
     */
    @BindView(R.id.switch_layout)
    ImageView imageView;

    @BindView(R.id.loading)
    LoadingView loadingView;


    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    /**
     * Set when a post starts and cleared in onError or onComplete; while it is true, further send
     * taps are ignored.
     */
    private boolean sending = false;

    /**
     * Extra length charged for URLs, recomputed from the whole text on each edit and subtracted in
     * updateLimitText.
     */
    private int urlLength;

    /**
     * Holds the current post subscription; starting with an EmptyDisposable lets sendTweet and
     * onDestroy call it without a null check.
     */
    private Disposable request = new EmptyDisposable();


    /*
     * TwitterへURLを送っていた場合は、あらかじめ入力しておく
     */
    private String getIntentUrl() {
        // Returns an empty string when there is no intent, no url extra or an empty one, and
        // initTextInput then inserts a preset instead.
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            if (url != null && !url.isEmpty()) {
                return url;
            }
        }
        return "";
    }

    /**
     * 入力内容をクリア
     */
    private void confirmClear() {
        // Only a non-empty box opens the confirm dialog; the text itself is cleared later, in
        // onEvent, after a positive answer.
        if (tweetEdit != null) {
            if (tweetEdit.getText().length() > 0) {
                showClearDialog();
            }
        }
    }


    private int countUrlLength(@NonNull String text) {

        //簡易URL長計算
        Pattern pattern = Pattern.compile("(http://|https://){1}[\\w\\.\\-/:\\#\\?\\=\\&\\;\\%\\~\\+]+",
                Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);

        //http、httpsのカウント増やす
        int http = 0;
        int https = 0;
        //リピートして見つからなくなるまで繰り返す
        while (matcher.find()) {
            Logger.d(matcher.group());
            if (matcher.group().toLowerCase(Locale.ROOT).contains("https")) {
                Logger.d("https" + "://");
                https++;
            } else if (matcher.group().toLowerCase(Locale.ROOT).contains("http")) {
                Logger.d("http" + "://");
                http++;
            }
        }
        return (https * 22 + http * 23);
    }


    /**
     * Text starting with "#" gets a leading space and the cursor at 0, so typing goes in front of
     * the hashtag. Text starting with "@" puts the cursor at the end. Any other text is inserted
     * as it is, with the cursor at the end.
     */
    private void setInitialText(@NonNull String text) {

        if (text.startsWith("#")) {
            text = " " + text;
            tweetEdit.setText(text);
            tweetEdit.setSelection(0);
        } else if (text.startsWith("@")) {
            tweetEdit.setText(text);
            tweetEdit.setSelection(text.length());
        } else {
            tweetEdit.setText(text);
            tweetEdit.setSelection(text.length());
        }
    }


    /**
     * ツールバー（タイトルバー）の表示ON/OFF
     */
    private void toggleToolbar() {

        // Hiding the toolbar turns the image upside down with a 180 degree matrix rotation about a
        // point near its center; showing it switches back to FIT_CENTER, which does not use the
        // image matrix, so the image is upright again.
        if (toolbar.getVisibility() == View.VISIBLE) {

            toolbar.setVisibility(View.GONE);

            Matrix matrix = new Matrix();
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            matrix.postRotate((float) 180.0, imageView.getWidth() / 2, imageView.getHeight() / 2 - 8);
            imageView.setImageMatrix(matrix);
            imageView.invalidate();

        } else {
            toolbar.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.invalidate();
        }
    }

    /**
     * Inserts the preset chosen on the earlier screen when the saved index is below the list
     * length, otherwise the first preset (index 3 with two presets uses preset 0), and leaves the
     * box empty when there are no presets; like hashtag text, the preset gets a leading space with
     * the cursor at 0.
     */
    private void applyPresetText() {

        AppPreferences2 preference = ((App) getApplicationContext()).getPreferences();

        //前画面で選択されているテキストを読み出す
        int select = preference.getSelectedIndex();
        Logger.d("select:" + select);
        String[] list = preference.getPresetTexts();
        Logger.d("list:" + list.length);
        if (list.length > select) {

            String str = list[select];
            str = " " + str;
            tweetEdit.setText(str);
            tweetEdit.setSelection(0);
        } else if (list.length >= 1) {
            String str = list[0];
            str = " " + str;
            tweetEdit.setText(str);
            tweetEdit.setSelection(0);
        }
    }

    private void sendTweet() {

        // Taps are ignored while the screen is closing or a post is already running.
        if (isFinishing()) {
            return;
        }
        if (sending) {
            return;
        }

        // Empty or whitespace-only text is not sent; for example "   " trims to length 0.
        if (tweetEdit.length() <= 0
                || tweetEdit.getText().toString().trim().length() <= 0) {
            return;
        }

        sending = true;
        loadingView.setVisibility(View.VISIBLE);

        // Drops an earlier subscription before it is replaced below.
        if (!request.isDisposed()) {
            request.dispose();
        }

        // The post runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views.
        Observable<TweetResponse> flow = CalendarSource.postTweet(this,
                tweetEdit.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        DisposableObserver<TweetResponse> observer = new DisposableObserver<TweetResponse>() {
            @Override
            public void onNext(@NonNull TweetResponse response) {

                // A non-null status means success; otherwise an error code is turned into text
                // through ErrorMessages, or else the raw error message is shown. onNext leaves the
                // sending flag set, and onComplete clears it.
                if (response.getStatus() != null) {
                    //成功
                    ToastUtils.show(getApplicationContext(), R.string.tweet_success_text);
                    tweetEdit.getText().clear();
                } else if (response.getErrorCode() != null) {
                    //失敗
                    ToastUtils.show(getApplicationContext(), ErrorMessages.getMessage(getApplicationContext(),
                            response.getErrorCode()));

                } else if (response.getErrorMessage() != null) {
                    //処理途中で失敗
                    ToastUtils.show(getApplicationContext(), response.getErrorMessage());
                }
            }

            // On error the flag and loading view are reset and the screen stays open, so the user
            // can send again.
            @Override
            public void onError(@NonNull Throwable e) {
                //失敗
                ToastUtils.show(getApplicationContext(), R.string.te_code_000);
                tweetEdit.getText().clear();
                sending = false;
                loadingView.setVisibility(View.GONE);
            }

            // Completion closes the screen after onNext has shown its toast, whatever the response
            // said.
            @Override
            public void onComplete() {
                sending = false;
                loadingView.setVisibility(View.GONE);
                finish();
            }
        };
        flow.subscribe(observer);
        // Kept so that the next send and onDestroy can dispose it.
        request = observer;

    }

    private void setClickListeners() {
        close.setOnClickListener(this);
        send.setOnClickListener(this);
        limit.setOnClickListener(this);
        clear.setOnClickListener(this);
    }

    private void initTextInput() {
        // Any exception during setup, including one from reading presets, is printed and swallowed
        // so the screen still opens.
        try {
            tweetEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //カウンター更新
                    urlLength = countUrlLength(tweetEdit.getText().toString());
                    updateLimitText();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The watcher is added before the initial text is set, so inserting that text already
            // updates the counter.
            String url = getIntentUrl();
            if (url.isEmpty()) {
                //プリセットを挿入
                applyPresetText();
            } else {
                //URLをテキストに挿入
                setInitialText(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateLimitText() {
        limitLengthText.setText(
                String.valueOf(140 - tweetEdit.getText().length() - urlLength));
    }


    private void showClearDialog() {
        ConfirmDialogFragment.Config.Builder builder = new ConfirmDialogFragment.Config.Builder(
                getString(R.string.dialog_hashtag_delete_toast_text)
        );
        builder.setMessage(getString(R.string.tweet_clear_text));
        builder.useNegativeButton();
        builder.setNegativeButtonText(getString(R.string.dialog_end_close_text));
        builder.usePositiveToast();
        builder.setPositiveToastText(getString(R.string.dialog_hashtag_delete_toast_text));

        ConfirmDialogFragment.Config config = builder.build();

        // The dialog and the event it posts are tagged with this class's simple name.
        ErrorLogger.FragmentDialogBuilder dialogBuilder =
                new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
        dialogBuilder.setTag(TweetActivity.class.getSimpleName());
        dialogBuilder.setCancelable(true);
        dialogBuilder.build().show(new ConfirmDialogFragment.ConfirmDialogEvent(TweetActivity.class.getSimpleName()), config);

    }

    @Override
    public void onClick(View v) {

        // Ids are compared rather than view references; a null view or any other id does nothing.
        if (v == null) {
            return;
        }
        if (v.getId() == close.getId()) {
            finish();
        } else if (v.getId() == clear.getId()) {
            confirmClear();
        } else if (v.getId() == send.getId()) {
            sendTweet();
        } else if (v.getId() == limit.getId()) {
            toggleToolbar();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(ThemeHelper.getTheme(this));
        setContentView(R.layout.activity_write);
        // Binding must come before setClickListeners and initTextInput, which both use the bound
        // fields.
        ButterKnife.bind(this);
        setClickListeners();

        initTextInput();

        loadingView.setText(R.string.tweet_sending_text);
    }

    @Override
    protected void onDestroy() {
        ToastUtils.cancelToast();
        // Disposing the post subscription keeps its callbacks from touching views after the screen
        // is gone.
        request.dispose();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ConfirmDialogFragment.ConfirmDialogEvent event) {

        // The tag is not checked, so any positive click event received while resumed clears the
        // text.
        if (event.getClickType().equals(ConfirmDialogFragment.ConfirmDialogEvent.ClickType.PositiveClick)) {
            if (tweetEdit != null) {
                tweetEdit.getText().clear();
            }
        }
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume, so dialog events are delivered only while the
        // screen is in the foreground.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

/*
 * Runs the Twitter OAuth handshake with twitter4j. When started with the CallOAuth extra it
 * requests a request token for callbackUrl and opens the authorization URL in a browser. The
 * browser's redirect to callbackUrl comes back through onNewIntent, which reads oauth_verifier and
 * exchanges it, with the saved request token, for an access token. The access token is stored
 * through TwitterSessionManager. Success and every failure path end by starting VideoActivity once
 * and finishing. After a restart, a 5 second timeout on the handler fails the flow unless
 * onNewIntent or onPause cancels it first.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

import lib.app.core.common.base.ui.TwitterSessionManager;
import lib.app.core.common.base.network.CalendarSource;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ToastUtils;

import twitter4j.Twitter;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Twitter OAuth用中間Activity
 */
public class TwitterOAuthActivity extends Activity {

    /**
     * twitter and requestToken are set during onCreate and the request-token step, and
     * fetchAccessToken needs both.
     */
    private Twitter twitter;
    private RequestToken requestToken;
    private String callbackUrl;

    /**
     * Carries only the timeout posted in onRestart, so removing all its callbacks cancels that
     * timeout.
     */
    private Handler handler = new Handler();

    private CompositeDisposable disposables = new CompositeDisposable();

    //メインActivityの起動が複数回ないように
    private boolean launched = false;

    private void fetchAccessToken(String oauthVerifier) {

        // Without the state from earlier steps the verifier cannot be exchanged, so the flow fails
        // at once.
        if (twitter == null || requestToken == null) {

            ToastUtils.show(getApplicationContext(), R.string.link_twitter_fail);
            finishWithError();
            return;
        }

        DisposableSingleObserver<AccessToken> observer = new DisposableSingleObserver<AccessToken>() {
            @Override
            public void onSuccess(AccessToken accessToken) {

                ToastUtils.show(getApplicationContext(), R.string.link_twitter_success);
                saveAccessToken(accessToken);
            }

            @Override
            public void onError(Throwable e) {

                ToastUtils.show(getApplicationContext(), R.string.link_twitter_fail);
                finishWithError();
            }
        };
        // The exchange runs on the io scheduler with results on the main thread, and the observer
        // is kept so onDestroy can drop a late result.
        CalendarSource.getAccessToken(twitter, requestToken, oauthVerifier)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }

    private void finishWithError() {

        Logger.d("");

        // Failure still returns to VideoActivity before this screen closes.
        launchMainActivity();
        finish();
    }

    private void launchMainActivity() {

        // Guards against starting VideoActivity twice when success and failure paths overlap.
        if (launched) {
            return;
        }
        Logger.d("");
        try {
            Intent intent = new Intent(this, VideoActivity.class);
            // The flags bring up VideoActivity and clear the activities above it, and the extra
            // tells it that the user is returning from OAuth.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("return_oauth_to_main", true);
            ContextCompat.startActivity(this, intent, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when starting failed, so there is no second attempt.
        launched = true;
    }


    private void requestAuthorization() {

        DisposableSingleObserver<RequestToken> observer = new DisposableSingleObserver<RequestToken>() {
            @Override
            public void onSuccess(RequestToken value) {

                // Saved for the later exchange in fetchAccessToken.
                requestToken = value;
                String auth = value.getAuthorizationURL();

                //認証ページを表示
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(auth));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //ブラウザが無い場合
                    Logger.e("", e);
                    ToastUtils.showToastLong(getApplicationContext(), R.string.link_twitter_not_found_browser);
                    finishWithError();
                } catch (Exception e) {
                    Logger.e("", e);
                    ToastUtils.show(getApplicationContext(), R.string.link_twitter_fail);
                    finishWithError();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(getApplicationContext(), R.string.link_twitter_fail);
                finishWithError();
            }
        };
        CalendarSource.getRequestToken(twitter, callbackUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }


    private void saveAccessToken(@NonNull AccessToken accessToken) {

        Logger.d("");
        TwitterSessionManager.getInstance().storeAccessToken(getApplicationContext(), accessToken);

        launchMainActivity();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_oauth);

        // On API 26 only, orientation follows the activity behind; otherwise it locks to the
        // current orientation, preferring user landscape on API 18 and above.
        if(Build.VERSION_CODES.O == Build.VERSION.SDK_INT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else if (Build.VERSION.SDK_INT >= 18) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }


        Logger.d("");
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // Only an explicit CallOAuth extra starts the flow; any other start fails and
                // returns to VideoActivity.
                if (getIntent().getExtras().getBoolean("CallOAuth")) {
                    callbackUrl = "agfanplayer://twitter";
                    twitter = TwitterSessionManager.getInstance().getTwitter();
                    // Drops any access token on the shared Twitter instance so that a new request
                    // token can be fetched.
                    twitter.setOAuthAccessToken(null);
                    requestAuthorization();
                } else {
                    finishWithError();
                }
            } else {
                finishWithError();
            }
        } else {
            finishWithError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("");
        disposables.dispose();
        ToastUtils.cancelToast();
        // Reset so that a new instance can start VideoActivity again.
        launched = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.d("");

        if (intent != null && intent.getBooleanExtra("CallOAuth", false)) {
            Logger.d("CallOAuth");
        }

        if (intent != null && (intent.getData() != null) &&
                (intent.getData().toString().startsWith(callbackUrl))) {

            // The callback has arrived, so the pending timeout from onRestart is cancelled.
            handler.removeCallbacksAndMessages(null);

            String verifier = intent.getData().getQueryParameter(
                    "oauth_verifier");
            fetchAccessToken(verifier);
        } else {
            Logger.d("No intent");
        }
    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.d("");
        handler.removeCallbacksAndMessages(null);
        // Coming back to this screen without a callback URI counts as failure after 5000 ms unless
        // the flow is already finishing.
        handler.postDelayed(() -> {
            //onNewIntentで処理されなかった場合にはエラーとして処理
            if (!isFinishing()) {
                Logger.d("finish");
                ToastUtils.show(this, R.string.link_twitter_fail);
                finishWithError();
            }
        }, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("");
    }

}

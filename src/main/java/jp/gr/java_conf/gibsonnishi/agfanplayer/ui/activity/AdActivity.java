/*
 * Full-screen host for one native video ad from the nend SDK. onCreate binds the layout views,
 * hides the call-to-action button and wires the close button. showVideoAd then registers a
 * playback listener and asks a loader for an ad. On success the ad's texts fill the views; if
 * there is no video, or the load fails, the activity closes. Every exit goes through finish, which
 * drops the transition animation, and onDestroy releases the ad and loader held in the two fields.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ThemeHelper;

import java.util.ArrayList;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

import net.nend.android.NendAdNativeMediaStateListener;
import net.nend.android.NendAdNativeMediaView;
import net.nend.android.NendAdNativeVideo;
import net.nend.android.NendAdNativeVideoLoader;

public class AdActivity extends AppCompatActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.description)
    TextView mDescription;

    @BindView(R.id.advertiser_name)
    TextView mAdvertiserName;

    @BindView(R.id.close_button)
    Button mClose;

    @BindView(R.id.call_to_action_button)
    Button mCallToAction;

    @BindView(R.id.ad_video)
    NendAdNativeMediaView nendAdNativeMediaView;

    /**
     * Both stay null until showVideoAd runs, and video stays null unless a load succeeds with a
     * video, hence the null checks in onDestroy.
     */
    private NendAdNativeVideoLoader loader;
    private NendAdNativeVideo video;

    private void showVideoAd() {
        Logger.d("showVideoAd");
        nendAdNativeMediaView.setMediaStateListener(new NendAdNativeMediaStateListener() {
            @Override
            public void onStartPlay(NendAdNativeMediaView mediaView) {
            }

            @Override
            public void onStopPlay(NendAdNativeMediaView mediaView) {

            }

            @Override
            public void onStartFullScreenPlay(NendAdNativeMediaView mediaView) {
            }

            @Override
            public void onStopFullScreenPlay(NendAdNativeMediaView mediaView) {

            }

            @Override
            public void onCompletePlay(NendAdNativeMediaView mediaView) {
                // 閉じるボタンのみを表示する
                // 行ボタンを消す
                mCallToAction.setVisibility(View.INVISIBLE);
            }

            // フルスクリーンを開いた
            @Override
            public void onOpenFullScreen(NendAdNativeMediaView mediaView) {

            }

            @Override
            public void onCloseFullScreen(NendAdNativeMediaView mediaView) {

            }

            @Override
            public void onError(int code, @NonNull String message) {

            }
        });

        loader = new NendAdNativeVideoLoader(getApplicationContext(), 948005, "YOUR_NEND_API_KEY");
        loader.loadAd(new NendAdNativeVideoLoader.Callback() {
            @Override
            public void onSuccess(@NonNull final NendAdNativeVideo ad) {
                // 動画広告があるかどうかの確認
                boolean videoExists = ad.hasVideo();
                if (videoExists) {
                    // Only the title and description are handed to the ad as interaction views;
                    // the call-to-action button is not in this list.
                    final ArrayList<View> clickableViews = new ArrayList<View>() {{
                        add(mTitle);
                        add(mDescription);
                    }};

                    // Kept in the field so onDestroy can unregister the views and deactivate the
                    // ad.
                    video = ad;

                    video.registerInteractionViews(clickableViews);

                    nendAdNativeMediaView.setMedia(video);
                    mTitle.setText(video.getTitleText());
                    mDescription.setText(video.getDescriptionText());
                    // This is the only place the button becomes visible, after a video ad has
                    // filled the views.
                    mCallToAction.setVisibility(View.VISIBLE);
                    mCallToAction.setText(video.getCallToActionText());
                    mAdvertiserName.setText(video.getAdvertiserName());

                } else {
                    Logger.d("広告切れ");
                    // With no video the activity closes without ever showing the button.
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                Logger.d("広告取得失敗 " + errorCode);
                mCallToAction.setVisibility(View.INVISIBLE);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Every close path calls finish, so overriding it here removes the exit animation for all
        // of them: the close button, a missing video, a load failure and onPause.
        super.finish();
        // 遷移アニメーションを無効にする
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.INSTANCE.fbD("AdActivity: show AdActivity");
        setTheme(ThemeHelper.getTheme(this));
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        // Hidden until a video ad loads, so an empty or failed load never shows it.
        mCallToAction.setVisibility(View.INVISIBLE);
        mClose.setOnClickListener((View v) -> finish());
        showVideoAd();
    }

    @Override
    protected void onDestroy() {
        // Only a video ad that was actually received holds registered views and needs releasing.
        if (video != null) {
            video.unregisterInteractionViews();
            video.deactivate();
        }
        if (loader != null) {
            loader.releaseLoader();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Any pause, such as switching apps or the screen turning off, closes the activity, so the
        // ad is never resumed.
        finish();
        super.onPause();
    }
}

/*
 * First-launch screen that records the user's answer to an agreement dialog before the main video
 * screen opens. onCreate shows either the agreement dialog or, when WebViewUtils reports the
 * WebView missing, only a warning text. The dialog's answer arrives as an AgreementEvent through
 * EventBus, and this activity listens only between onResume and onPause. The handler stores the
 * result in the app settings and finishes.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.lib.core.common.base.report.ErrorLogger;
import app.lib.core.common.base.util.WebViewUtils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.AgreementDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FirstTimeBootActivity extends AppCompatActivity {

    public FirstTimeBootActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time_boot);
        TextView warningTextView = findViewById(R.id.warning);
        if (!WebViewUtils.isWebViewMissing(this)) {
            warningTextView.setVisibility(View.GONE);
            // The event object given to the dialog is of the type that onEvent subscribes to.
            ErrorLogger.FragmentDialogBuilder builder = new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
            builder.setShowTitle(false);
            builder.setCanceledOnTouchOutside(true);
            builder.setCancelable(false);
            builder.build().setEvent(new AgreementDialogFragment.AgreementEvent());
        } else {
            // Without a WebView no dialog is built, so the activity stays open showing the app
            // name and the failure text.
            warningTextView.setText(getString(R.string.app_name)
                            + "\n\n" + getString(R.string.missing_web_view_failed)
            );
            warningTextView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(AgreementDialogFragment.AgreementEvent event) {
        // Results other than AgreeClick and CloseClick leave the settings untouched and the
        // activity open.
        if (event.getResult().equals(AgreementDialogFragment.AgreementEvent.ClickResult.AgreeClick)) {
            // 同意した
            App application = (App) getApplicationContext();
            // 1 records agreement; the 0 set below records a refusal.
            application.getSettings().setAgreementResult(1);
            Intent intent = new Intent(getApplicationContext(), MainVideoActivity.class);
            // If MainVideoActivity is already in the task, the activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("test");
            ContextCompat.startActivity(this, intent, null);
            // 自分自身を終了
            finish();
        } else if (event.getResult().equals(AgreementDialogFragment.AgreementEvent.ClickResult.CloseClick)) {
            // 同意しなかった
            App application = (App) getApplicationContext();
            application.getSettings().setAgreementResult(0);
            // 自分自身を終了
            finish();
        }
    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

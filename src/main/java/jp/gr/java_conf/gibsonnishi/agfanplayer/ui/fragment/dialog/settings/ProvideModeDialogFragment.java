/*
 * Shows a full-screen, untitled dialog with three radio buttons for choosing the provide mode, and
 * stores the choice as an integer preference. onAttach keeps the context. onCreateDialog checks
 * the button whose tag equals the stored mode, and the group listener then records the tag of each
 * later pick. The Done button parses that tag, saves it, and posts VIDEO_RESTART on the event bus
 * only when the mode actually changed. Cancel closes without saving.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.core.common.base.report.ErrorLogger;
import jp.gr.java_conf.gibsonnishi.logger.Logger;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppPreferences2;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.AppEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomButton;

import org.greenrobot.eventbus.EventBus;

public class ProvideModeDialogFragment extends DialogFragment {
    @BindView(R.id.radio_rtmp)
    RadioButton mRadioRtmp;
    @BindView(R.id.radio_hls)
    RadioButton mRadioHls;
    @BindView(R.id.radio_hls_sound_only)
    RadioButton mRadioHlsSoundOnly;
    @BindView(R.id.positive_button)
    CustomButton mDone;
    @BindView(R.id.close_button)
    CustomButton mCancel;
    /**
     * Tag string of the button the user last checked. It stays null until the user picks one,
     * because the stored mode is checked before the listener is attached; Done then falls back to
     * the stored mode.
     */
    private String selectedMode;
    /**
     * Set in onAttach and read by onCreateDialog and the button handlers, so the fragment must be
     * attached before the dialog is built.
     */
    private Context context;

    public static ProvideModeDialogFragment newInstance() {
        return new ProvideModeDialogFragment();
    }

    /**
     * Uses dismissAllowingStateLoss when the fragment is not resumed. This avoids the exception
     * the fragment manager raises for a commit after its state has been saved.
     */
    private void dismissDialog() {
        if (isResumed()) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.dialog_provide_mode);
        ButterKnife.bind(this, dialog);


        AppPreferences2 prefs = ((App) context.getApplicationContext()).getPreferences();

        RadioGroup mRadioGroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
        // Buttons are matched by tag, so each radio tag must be the decimal string of a mode. If
        // no tag matches the stored mode, no button is checked.
        RadioButton mDefaultButton = (RadioButton) mRadioGroup.findViewWithTag(String.valueOf(prefs.getProvideMode()));
        if (mDefaultButton != null) {
            mDefaultButton.setChecked(true);
        }
        mRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // -1 arrives when the group is cleared; the previous selection is kept.
            if (-1 == i) {
                return;
            }

            switch (i) {
                case R.id.radio_rtmp:
                    selectedMode = (String) mRadioRtmp.getTag();
                    break;
                case R.id.radio_hls:
                    selectedMode = (String) mRadioHls.getTag();
                    break;
                case R.id.radio_hls_sound_only:
                    selectedMode = (String) mRadioHlsSoundOnly.getTag();
                    break;
                default:
                    break;
            }
        });

        mDone.setOnClickListener(view -> {
            AppPreferences2 mPrefs = ((App) context.getApplicationContext()).getPreferences();
            int beforeDeliveryMode = mPrefs.getProvideMode();
            // Done without any pick re-saves the current value, so no restart is posted.
            if (selectedMode == null) {
                selectedMode = String.valueOf(beforeDeliveryMode);
            }
            // Example: stored mode 1 and a pick tagged "2" gives mode 2, which is saved; since 1
            // differs from 2, VIDEO_RESTART is posted.
            int mode = Integer.parseInt(selectedMode);
            mPrefs.setProvideMode(mode);
            if (beforeDeliveryMode != mode)
                EventBus.getDefault().post(new AppEvent(AppEvent.EventType.VIDEO_RESTART));
            dismissDialog();
        });

        mCancel.setOnClickListener(view -> dismiss());
        return dialog;
    }

    @Override
    public void onStart() {
        // Exceptions from starting the dialog are logged and recorded instead of being rethrown,
        // so a failed start does not crash the host.
        try {
            super.onStart();
        } catch (Exception e) {
            Logger.e("e", e);
            ErrorLogger.record(context, getTag(), e);
        }
    }
}

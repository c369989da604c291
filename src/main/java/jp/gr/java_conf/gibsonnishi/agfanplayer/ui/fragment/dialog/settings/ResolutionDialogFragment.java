/*
 * Shows a full-screen dialog for picking a playback resolution with three radio buttons whose tags
 * hold integer values. onCreateDialog reads the stored resolution and checks its button through
 * updateCheckedRadio. Each check runs the listener, which parses the tag and writes it to
 * preferences immediately. When DimensionUtils rejects the setting for the activity, the listener
 * shows a toast and falls back to resolution 0. The close button only dismisses, because every
 * change is already saved.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.core.common.base.report.ErrorLogger;
import app.lib.core.common.base.util.DimensionUtils;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ToastUtils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.style.CustomButton;

public class ResolutionDialogFragment extends DialogFragment {

    @BindView(R.id.radiogroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.program_list_close_quality_button)
    CustomButton mButton;

    @BindView(R.id.radio_low)
    RadioButton mRadioLow;

    @BindView(R.id.radio_mid)
    RadioButton mRadioMid;

    @BindView(R.id.radio_high)
    RadioButton mRadioHigh;

    /**
     * Resolution currently shown. 0 is the fallback used for negative, unmatched or unsupported
     * settings.
     */
    private int selectedResolution = 0;

    private Context context;
    /**
     * Needed by DimensionUtils.isSupported; onAttach guarantees it by rejecting any context that
     * is not an Activity.
     */
    private Activity activity;

    public static ResolutionDialogFragment newInstance() {
        return new ResolutionDialogFragment();
    }

    /**
     * Uses dismissAllowingStateLoss when the fragment is not resumed, so dismissing after state is
     * saved does not throw.
     */
    private void dismissDialog() {
        if (isResumed()) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            String radioTag = "";
            // 空の場合は処理しない
            if (-1 == checkedId) {
                return;
            }
            // 選択された項目からTagを取得
            // Tagは事前に登録済み
            switch (checkedId) {
                case R.id.radio_high:
                    radioTag = (String) mRadioHigh.getTag();
                    break;
                case R.id.radio_mid:
                    radioTag = (String) mRadioMid.getTag();
                    break;
                case R.id.radio_low:
                    radioTag = (String) mRadioLow.getTag();
                    break;
                default:
                    break;
            }

            // Stays empty when checkedId is none of the three buttons, so nothing is saved.
            if (radioTag.isEmpty()) {
                return;
            }

            Logger.d("Tag=" + radioTag);
            // Tags must be integer strings. Example: tag "2" sets selectedResolution to 2, which
            // is saved before the support check below.
            selectedResolution = Integer.parseInt(radioTag);
            Logger.d("CheckItem=" + selectedResolution);


            App app = (App) context.getApplicationContext();


            app.getPreferences().setResolution(selectedResolution);

            // On failure the value already saved is overridden. Resetting to 0 and checking the
            // button tagged "0" re-enters this listener whenever that check changes the selection.
            if (!DimensionUtils.isSupported(activity)) {
                ToastUtils.show(context, R.string.dialog_list_quality_seterror);

                selectedResolution = 0;
                updateCheckedRadio();
            }

        }
    };

    private void updateCheckedRadio() {
        // Resolutionの指定がない場合、0として指定
        if (selectedResolution < 0) {
            selectedResolution = 0;
        }
        // 同じタグを設定したRadioButtonを探す
        RadioButton radio = (RadioButton) mRadioGroup.findViewWithTag(String.valueOf(selectedResolution));
        if (null != radio) {
            // 合致するRadioButtonがあれば、指定をＯＮ
            radio.setChecked(true);
        } else {
            // Example: a stored 5 with no button tagged "5" falls through to the button tagged
            // "0". If that button is also missing, the method throws.
            Logger.d("Missing View");
            // タグが０のRadioButtonを指定する
            radio = (RadioButton) mRadioGroup.findViewWithTag(String.valueOf(0));
            if (radio == null) {
                throw new NullPointerException("radio button is null! missing tag?");
            }
            Logger.d("Default View");
            radio.setChecked(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails attachment early, because the support check needs an Activity, not just a Context.
        if (!(context instanceof Activity)) {
            throw new ClassCastException("cast error " + Activity.class.getSimpleName());
        }
        this.activity = (Activity) context;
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
        dialog.setContentView(R.layout.dialog_overlay_resolution);
        ButterKnife.bind(this, dialog);

        App app = (App) context.getApplicationContext();

        selectedResolution = app.getPreferences().getResolution();
        Logger.d("SelectResolution=" + selectedResolution);

        // The listener is attached before the initial check. Checking the stored value's button
        // therefore runs the listener whenever it changes the selection, which writes the value
        // back and runs the support check.
        mRadioGroup.setOnCheckedChangeListener(listener);
        // 現在の設定値のRadioButtonを選択
        updateCheckedRadio();

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        try {
            // Exceptions from starting the dialog are logged and recorded rather than rethrown.
            super.onStart();
        } catch (Exception e) {
            Logger.e("e", e);
            ErrorLogger.record(context, getTag(), e);
        }
    }
}

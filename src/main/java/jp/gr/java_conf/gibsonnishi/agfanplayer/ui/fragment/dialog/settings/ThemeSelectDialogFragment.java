/*
 * Shows a full-screen dialog that lists five theme names in a RecyclerView through
 * SingleChoiceAdapter, with the current theme index from ThemeHelper pre-checked and named in the
 * message text. The positive button compares the adapter's checked position with the stored index.
 * Only when they differ does it save the new index and post RESTART_APP on the event bus. Both
 * buttons then close the dialog, and onDestroyView detaches the adapter from the list.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.lib.core.common.base.report.ErrorLogger;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ThemeHelper;

import java.util.ArrayList;
import java.util.HashMap;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.AppEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.SingleChoiceAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * テーマ選択画面（DialogFragment）
 */
public class ThemeSelectDialogFragment extends DialogFragment {
    @BindView(R.id.message)
    TextView mTextView;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    /**
     * 選択リストアダプタ
     */
    private SingleChoiceAdapter adapter;
    /**
     * Set in onAttach and used to build items, read ThemeHelper and create the dialog, so the
     * fragment must be attached first.
     */
    private Context context;

    /**
     * Item order must match ThemeHelper's theme indices, because the adapter's checked position is
     * saved directly as the theme index. Each map holds its label under the "title" key, which the
     * adapter maps to R.id.text.
     */
    private ArrayList<HashMap<String, String>> buildThemeItems() {
        ArrayList<HashMap<String, String>> items = new ArrayList<>();

        HashMap<String, String> map0 = new HashMap<>();
        map0.put("title", context.getString(R.string.theme_color_default_text));
        items.add(map0);

        HashMap<String, String> map1 = new HashMap<>();
        map1.put("title", context.getString(R.string.theme_color_dark_text));
        items.add(map1);

        HashMap<String, String> map2 = new HashMap<>();
        map2.put("title", context.getString(R.string.theme_color_pink_text));
        items.add(map2);

        HashMap<String, String> map3 = new HashMap<>();
        map3.put("title", context.getString(R.string.theme_color_green_text));
        items.add(map3);

        HashMap<String, String> map4 = new HashMap<>();
        map4.put("title", context.getString(R.string.theme_color_yellow_text));
        items.add(map4);

        return items;
    }

    public static ThemeSelectDialogFragment newInstance() {
        return new ThemeSelectDialogFragment();
    }

    /**
     * Falls back to dismissAllowingStateLoss when not resumed, so closing after state is saved
     * does not throw.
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
        dialog.setContentView(R.layout.dialog_theme_select);
        ButterKnife.bind(this, dialog);

        this.adapter = new SingleChoiceAdapter(context, buildThemeItems(),
                R.layout.list_item_single_choice,
                new String[]{"title"},
                new int[]{R.id.text});

        int checkItem = ThemeHelper.getThemeIndex(context);
        mTextView.setText(context.getString(R.string.theme_select_text, ThemeHelper.getThemeName(context)));
        // The stored index becomes the checked row; for example, index 2 pre-checks the third item
        // built above.
        adapter.setCheckedPosition(checkItem);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mRecyclerView.setAdapter(adapter);

        View button = dialog.findViewById(R.id.positive_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentTheme = ThemeHelper.getThemeIndex(context);
                int newTheme = adapter.getCheckedPosition();

                // Example: stored 0 with row 1 checked saves 1 and restarts the app; leaving row 0
                // checked changes nothing.
                boolean canChange = currentTheme != newTheme;

                if(canChange) {
                    ThemeHelper.setThemeIndex(context, newTheme);
                    EventBus.getDefault().post(new AppEvent(AppEvent.EventType.RESTART_APP));
                }

                dismissDialog();
            }
        });

        View cancel = dialog.findViewById(R.id.close_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        return dialog;
    }

    @Override
    public void onDestroyView() {
        // The field is checked for null because it is cleared on unbind. Detaching the adapter
        // drops the list's reference to it before the view goes away.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Exceptions from starting the dialog are logged and recorded instead of propagating.
        try {
            super.onStart();
        } catch (Exception e) {
            Logger.e("e", e);
            ErrorLogger.record(context, getTag(), e);
        }
    }
}

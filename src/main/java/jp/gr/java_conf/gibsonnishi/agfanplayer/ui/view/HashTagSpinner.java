/*
 * Dropdown of hashtags whose list is kept in the app's preferences along with the selected
 * position. Each add, remove or reset edits the HashTagAdapter, writes the whole list back as an
 * array and moves the selection; reloadTags rebuilds the adapter from preferences and is the only
 * method here that attaches it with setAdapter. A one-shot SpinnerMode decides what a selection
 * means: in SELECT the position is saved, and after setMode(DELETE) the next setSelection hands
 * the chosen tag to the DeleteItemListener, then the mode returns to SELECT. Whenever the list
 * would be left empty, "#agqr" is put in.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ToastUtils;

import java.util.EventListener;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppPreferences2;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.HashTagAdapter;

public class HashTagSpinner extends AppCompatSpinner {

    private Context context;
    private HashTagAdapter adapter;
    /**
     * Reset to SELECT after every setSelection and every selection callback, so DELETE lasts for
     * one selection only.
     */
    private HashTagSpinner.SpinnerMode mode;
    private DeleteItemListener deleteListener;
    private HashTagSelectedListener hashTagListener;

    public HashTagSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        adapter = new HashTagAdapter(context, R.layout.list_item_popup);

        setOnItemSelectedListener(onItemSelectedListener);
        this.mode = HashTagSpinner.SpinnerMode.SELECT;

        this.applyBackground(context, R.attr.colorPrimary);

    }

    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Logger.d("mode:" + mode.name());
            // Only a plain selection is saved as the current position; in DELETE mode the stored
            // position is left alone.
            if (mode.equals(HashTagSpinner.SpinnerMode.SELECT)) {
                Logger.d("SELECT");
                ((App)context.getApplicationContext()).getPreferences().setHashTagPosition(position);
            } else {
                Logger.d("DELETE");
            }
            if (hashTagListener != null)
                hashTagListener.onHashTagSelected(parent, view, position, id, mode);

            // The mode is used up by this callback whichever branch ran.
            mode = HashTagSpinner.SpinnerMode.SELECT;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            Logger.d("onNothingSelected");
            if (hashTagListener != null)
                hashTagListener.onHashTagNothingSelected(parent, mode);
            mode = HashTagSpinner.SpinnerMode.SELECT;
        }

    };

    /**
     * Copies the adapter's items in order; this array is the form stored in preferences.
     */
    private String[] toStringArray(HashTagAdapter adapter) {

        String[] sArray = new String[adapter.getCount()];
        for (int i = 0; i < adapter.getCount(); i++) {
            sArray[i] = adapter.getItem(i);
        }

        return sArray;
    }

    public boolean containsTag(String tag) {
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                String t = adapter.getItem(i);
                // Exact, case-sensitive match; null items are skipped.
                if(t != null && t.equals(tag)) return true;
            }

        }

        return false;
    }

    public boolean isValidTag(String tag) {
        try {
            // Only a leading "#" passes. An empty or null tag throws inside the try and ends up as
            // false.
            if (tag.substring(0, 1).equals("#")) return true;
        } catch (Exception e) {
            Logger.e("", e);
        }
        return false;
    }

    public float dpToPixels(Context context, float dp)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // E.g. 6 dp at density 2.0 gives 6 * 2.0 + 0.5 = 12.5; the result is returned as a float,
        // not truncated.
        return (float) (dp * scale + 0.5f);
    }


    public boolean isFull() {
        // True once the list holds 10 or more tags: with 9 tags, 10 < 10 is false and one more may
        // be added; with 10 tags, 10 < 11 is true.
        return 10 < adapter.getCount() + 1;
    }

    public void addTag(String tag) {

        // Checks run in order: missing "#", duplicate, then the 10-tag limit; each rejection shows
        // its own toast and leaves the list and preferences untouched.
        if (!isValidTag(tag)) {
            ToastUtils.show(context, R.string.dialog_hashtag_sharp_text);
            return;
        }
        if (containsTag(tag)) {
            ToastUtils.show(context, R.string.dialog_hashtag_conflict_text);
            return;
        }
        if (isFull()) {

            ToastUtils.show(context, context.getString(R.string.dialog_hashtag_overcount_text, 10));
            return;
        }

        adapter.add(tag);
        AppPreferences2 pref = ((App)context.getApplicationContext()).getPreferences();
        String[] hashtags = toStringArray(adapter);
        pref.setHashTags(hashtags);
        // Selects the new tag, which is last in the list; the setSelection override also saves
        // this position.
        setSelection(hashtags.length - 1);

        ToastUtils.show(context, R.string.dialog_hashtag_add_done_text);

    }

    @Override
    public int getCount() {
        // Counts the held adapter even while it is not attached, as during reloadTags or after
        // setAdapterLayout.
        return adapter.getCount();
    }

    public void removeTag(String tag) {
        if (adapter.getCount() > 0 && tag != null) {
            adapter.remove(tag);
            if (adapter.getCount() == 0) {
                // Keeps at least one tag, so removing the last one leaves only "#agqr".
                adapter.add("#agqr");
            }
            AppPreferences2 pref = ((App)context.getApplicationContext()).getPreferences();
            String[] hashtags = toStringArray(adapter);
            pref.setHashTags(hashtags);
            // After any removal the selection goes to the first tag, not to a neighbour of the
            // removed one.
            setSelection(0);
        }
    }

    public void resetTags(){
        adapter.clear();
        adapter.add("#agqr");
        AppPreferences2 pref = ((App)context.getApplicationContext()).getPreferences();

        String[] hashtags = toStringArray(adapter);
        pref.setHashTags(hashtags);
        setSelection(0);

    }

    public void reloadTags() {

        AppPreferences2 pref = ((App)context.getApplicationContext()).getPreferences();
        String[] hashtags = pref.getHashTags();

        int position = 0;
        // The adapter is detached while it is cleared and refilled, then attached again at the
        // end.
        setAdapter(null);
        adapter.clear();

        if(hashtags != null) {
            position = pref.getHashTagPosition();
            // A saved position at or past the end is reset to 0 and stored; e.g. 3 tags with a
            // saved position of 5 selects the first tag.
            if(hashtags.length <= position) {
                position = 0;
                pref.setHashTagPosition(0);
            }

            // A stored but empty array is treated like no array: only "#agqr" is shown.
            if(hashtags.length <= 0) {
                adapter.add("#agqr");
            }
            else {
                for (String s : hashtags) {
                    adapter.add(s);
                }
            }
        }
        else {
            adapter.add("#agqr");
        }
        setAdapter(adapter);
        setSelection(position);
    }

    public void syncWithSettings(){
        AppPreferences2 appPreferences = ((App)context.getApplicationContext()).getPreferences();
        appPreferences.getHashTagPosition();
        String[] settingHashTags = appPreferences.getHashTags();
        // When the stored list length no longer matches what is shown, the saved position is reset
        // to 0, since it may point at another tag; the list itself is not reloaded here.
        if (settingHashTags != null && settingHashTags.length != adapter.getCount()) {
            Logger.d("changed hashtag setting!");
            appPreferences.setHashTagPosition(0);
        }
    }

    public void applyBackground( Context context, int colorPrimary) {
        TypedValue typedValue = new TypedValue();
        // The theme attribute is resolved to a resource id so that the actual colour can be read
        // from it.
        context.getTheme().resolveAttribute(colorPrimary, typedValue, true);
        int color = ContextCompat.getColor(context, typedValue.resourceId);
        int pressedColor = ContextCompat.getColor(context, R.color.btn_pressed);
        float conner = dpToPixels(context, 6);
        PaintDrawable defaultBg = new PaintDrawable(color);
        defaultBg.getPaint().setAntiAlias(true);
        defaultBg.setCornerRadius(conner);
        PaintDrawable pressedBg = new PaintDrawable(pressedColor);
        pressedBg.getPaint().setAntiAlias(true);
        pressedBg.setCornerRadius(conner);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state must be added first: StateListDrawable uses the first entry that
        // matches, and the empty state set matches everything.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBg);
        stateListDrawable.addState(new int[]{}, defaultBg);

        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(stateListDrawable);
        } else {
            setBackgroundDrawable(stateListDrawable);
        }

    }

    public void setAdapterLayout(int layout) {
        // The new adapter is not attached to the spinner; reloadTags does that, and until then the
        // tag methods work on this new, empty adapter.
        adapter = new HashTagAdapter(context, layout);
    }

    public void setMode(HashTagSpinner.SpinnerMode mode) {
        Logger.d("mode:" + mode);
        this.mode = mode;
    }

    public void setOnDeleteItemSelected(DeleteItemListener l) {
        this.deleteListener = l;
    }

    public void setOnHashTagSelectedListener(HashTagSpinner.HashTagSelectedListener listener) {
        this.hashTagListener = listener;
    }

    @Override
    public void setSelection(int position) {
        // A position at or past the end is ignored, but the mode is still reset to SELECT.
        if (adapter.getCount() > position) {
            AppPreferences2 pref = ((App)context.getApplicationContext()).getPreferences();
            pref.setHashTagPosition(position);

            super.setSelection(position);
            // In DELETE mode the tag now selected is reported to the delete listener; the spinner
            // does not remove it itself.
            if (mode.equals(SpinnerMode.DELETE)) {
                if (this.deleteListener != null)
                    this.deleteListener.onDeleteItem(getSelectedItem());
            }
        }

        mode = HashTagSpinner.SpinnerMode.SELECT;
    }

    @Override
    public String getSelectedItem() {

        // Falls back to "#agqr" when nothing is selected or the position is at or past the end of the list.
        String text = "#agqr";
        int position = getSelectedItemPosition();
        Logger.d("getCount:" + adapter.getCount() + " position:" + position);
        if (position >= 0 && adapter.getCount() > position) {
            Logger.d("ko getItem");
            text = adapter.getItem(position);
        } else {
            Logger.d("IndexOutOfBounds: itemCount" + adapter.getCount() + " position:" + position);
        }
        return text;
    }

    public interface DeleteItemListener extends EventListener {
        void onDeleteItem(String tag);
    }

    interface HashTagSelectedListener extends EventListener {
        void onHashTagSelected(AdapterView<?> parent, View view, int position, long id, HashTagSpinner.SpinnerMode mode);

        void onHashTagNothingSelected(AdapterView<?> parent, HashTagSpinner.SpinnerMode mode);
    }

    public enum SpinnerMode {
        SELECT, DELETE;
    }


}

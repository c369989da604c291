/*
 * A spinner that lists the seven weekday names, Monday first, through a HashTagAdapter, drawn with
 * rounded corners in the theme's primary color and a pressed-state color. Nothing is shown until
 * loadWeekdays fills the adapter and attaches it. Selection callbacks go to the
 * WeekSelectedListener given to setOnWeekSelectedListener, if there is one.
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

import java.util.EventListener;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.HashTagAdapter;

public class WeekSpinner extends AppCompatSpinner {

    private HashTagAdapter adapter;
    private Context context;


    private WeekSpinner.WeekSelectedListener weekSelectedListener;

    public WeekSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
        adapter = new HashTagAdapter(this.context, R.layout.list_item_popup);
        applyTheme(context, R.attr.colorPrimary);
        setOnItemSelectedListener(itemSelectedListener);
    }

    /**
     * Adds 0.5 for rounding but returns the float without truncating it. Example: 6 dp at density
     * 2 gives 12.5.
     */
    public float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * Clears the list before refilling it, so repeated calls never duplicate entries; positions 0
     * to 6 run from Monday to Sunday.
     */
    public void loadWeekdays(){
        adapter.clear();
        adapter.add(context.getString(R.string.week_monday));
        adapter.add(context.getString(R.string.week_tuesday));
        adapter.add(context.getString(R.string.week_wednesday));
        adapter.add(context.getString(R.string.week_thursday));
        adapter.add(context.getString(R.string.week_friday));
        adapter.add(context.getString(R.string.week_saturday));
        adapter.add(context.getString(R.string.week_sunday));
        setAdapter(adapter);
    }

    /**
     * themeColorAttr must resolve to a color resource id; ContextCompat.getColor throws
     * Resources.NotFoundException otherwise.
     */
    @SuppressWarnings("deprecation")
    public void applyTheme(Context context, int themeColorAttr) {

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(themeColorAttr, typedValue, true);
        int currentColor = ContextCompat.getColor(context, typedValue.resourceId);
        int pressColor = ContextCompat.getColor(context, R.color.btn_pressed);
        float radius = dpToPx(context, 6);

        PaintDrawable paintDrawable_currentColor = new PaintDrawable(currentColor);
        paintDrawable_currentColor.getPaint().setAntiAlias(true);
        paintDrawable_currentColor.setCornerRadius(radius);
        PaintDrawable paintDrawable_pressColor = new PaintDrawable(pressColor);
        paintDrawable_pressColor.getPaint().setAntiAlias(true);
        paintDrawable_pressColor.setCornerRadius(radius);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, paintDrawable_pressColor);
        // The empty state set matches every state, so it must be added after the pressed state, or
        // the pressed color would never be chosen.
        drawable.addState(new int[]{}, paintDrawable_currentColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackground(drawable);
        } else {
            this.setBackgroundDrawable(drawable);
        }
        // The popup gets its own copy of the closed spinner's drawable, with the same states.
        setPopupBackgroundDrawable(drawable.getConstantState().newDrawable());
    }

    /**
     * Installed in initialize and forwards each callback only when a WeekSelectedListener is set.
     * Calling setOnItemSelectedListener from outside would replace it.
     */
    private OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(weekSelectedListener != null){
                weekSelectedListener.onItemSelected(parent, view, position, id);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            Logger.d("onNothingSelected");
            if(weekSelectedListener != null){
                weekSelectedListener.onNothingSelected(parent);
            }
        }
    };

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    /**
     * Swaps in a new, empty adapter with the given row layout. It is not shown until loadWeekdays
     * fills it and calls setAdapter.
     */
    public void setAdapterLayout(int layout){
        adapter = new HashTagAdapter(this.context, layout);
    }

    public void setOnWeekSelectedListener(WeekSpinner.WeekSelectedListener weekSelectedListener){
        this.weekSelectedListener = weekSelectedListener;
    }

    public interface WeekSelectedListener extends EventListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
        void onNothingSelected(AdapterView<?> parent);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
    }

}
// End of Class

/*
 * Full-screen overlay that turns touch gestures into brightness and volume changes and shows their
 * level in a HUD. Touches reach onTouch, which feeds a GestureDetector whose listener is the
 * GestureHelper. The helper calls back through the HudController methods here to show levels or
 * messages or to hide the HUD, while the start and end of each gesture go to an optional
 * GestureListener. attach must be called first to give the helper the activity window and the
 * target view, and only attach with onTouch set to true registers the touch listener.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import agfan.player.app.core.common.control.GestureHelper;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class GestureControlLayout extends FrameLayout implements GestureHelper.HudController, View.OnTouchListener{

    @BindView(R.id.level_view)
    LevelView mLevelView;
    @BindView(R.id.operation_view_information)
    View mOperationViewInformation;
    @BindView(R.id.operation_information)
    TextView mOperationInfo;
    @BindView(R.id.operation_information_percent)
    TextView mOperationInfoPercent;

    private GestureListener gestureListener;
    private GestureHelper gestureHelper;
    private GestureDetector gestureDetector;
    /**
     * True from attach until the view leaves the window; coming back into a window does not set it
     * again.
     */
    private boolean attached = false;

    public GestureControlLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gesture_control_layout, this, true);
        // Binding must come before the percent text is set, since the fields are null until then.
        ButterKnife.bind(this);
        gestureHelper = new GestureHelper(context);
        // The helper both receives the detector's callbacks and drives the HUD through this view.
        gestureHelper.setHudController(this);
        gestureDetector = new GestureDetector(context, gestureHelper);
        mOperationInfoPercent.setText("0%");

    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void setHudVisibility(int visibility) {
        mLevelView.setVisibility(visibility);
        mOperationViewInformation.setVisibility(visibility);
    }

    @Override
    public void showMessage(String string) {
        // A message uses only the text box: the level bar is hidden, the label is blanked and the
        // message goes in the percent field.
        mLevelView.setVisibility(GONE);
        mOperationViewInformation.setVisibility(VISIBLE);
        mOperationInfo.setText("");
        mOperationInfoPercent.setText(string);
    }

    public void attach(Activity activity, boolean onTouch) {
        gestureHelper.setWindow(activity.getWindow());
        gestureHelper.setTargetView(this);
        if (onTouch) {
            setOnTouchListener(this);
        }
        attached = true;
    }

    public void setGestureEnabled(boolean enabled) {
        if (gestureHelper != null) gestureHelper.setGestureEnabled(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event == null) return true;
        // Every event goes to the detector first, so it sees the whole gesture before start and
        // end are reported.
        gestureDetector.onTouchEvent(event);

        int action = event.getAction();
        // Masking drops the pointer index bits, so only the first finger's down and the last
        // finger's up match the cases below.
        int actionCode = action & MotionEvent.ACTION_MASK;

        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                if (gestureListener != null) gestureListener.onGestureStart();
                break;
            case MotionEvent.ACTION_UP:
                // The helper is told the finger lifted before the listener hears that the gesture
                // ended.
                gestureHelper.onTouchUp();
                if (gestureListener != null) gestureListener.onGestureEnd();
                break;
            default:
                break;
        }

        // Returning true for every event, including null, keeps the later move and up events
        // coming to this listener.
        return true;
    }

    @Override
    public void onBrightnessChanged(float brightness, int i) {
        mLevelView.setVisibility(VISIBLE);
        mOperationViewInformation.setVisibility(VISIBLE);
        mLevelView.setLevel(i, LevelView.LevelType.Brightness);
        mOperationInfo.setText(R.string.video_play_brightness_text);
        // i is shown as a percentage, e.g. 40 becomes "40%".
        mOperationInfoPercent.setText(String.valueOf(i + "%"));
    }

    public void setOnGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void onVolumeChanged(int i, int percent) {
        mLevelView.setVisibility(VISIBLE);
        mOperationViewInformation.setVisibility(VISIBLE);
        // The first argument is not used here; both the bar and the text take percent.
        mLevelView.setLevel(percent, LevelView.LevelType.Volume);
        mOperationInfo.setText(R.string.video_play_volume_text);
        mOperationInfoPercent.setText(String.valueOf(percent + "%"));
    }

    /**
     * Notified on the first finger down and on the final finger up of each touch.
     */
    public interface GestureListener{
        void onGestureStart();
        void onGestureEnd();
    }
}

package lib.app.core.common.base.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController;

/**
 * System bars of the older main screen through the Kotlin SystemUiController: hidden in full
 * screen (landscape), where a tap shows or hides them together with the control view.
 */
public class NavigationBarController {
    private final SystemUiController systemUiController;
    private View controlView;
    private boolean controlsShown = true;

    public NavigationBarController(Activity activity, Window window, View view) {
        systemUiController = new SystemUiController(activity);
    }

    /** enterFullScreen and exitFullScreen follow the orientation; nothing else depends on it. */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void enterFullScreen() {
        controlsShown = false;
        systemUiController.systemUiHide();
    }

    public void exitFullScreen() {
        controlsShown = true;
        systemUiController.forceSystemUiShow();
        if (controlView != null) {
            controlView.setVisibility(View.VISIBLE);
        }
    }

    public View getControlView() {
        return controlView;
    }

    public void setControlView(View controlView) {
        this.controlView = controlView;
    }

    public void toggleControls() {
        controlsShown = !controlsShown;
        if (controlsShown) {
            systemUiController.forceSystemUiShow();
        } else {
            systemUiController.systemUiHide();
        }
        if (controlView != null) {
            controlView.setVisibility(controlsShown ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

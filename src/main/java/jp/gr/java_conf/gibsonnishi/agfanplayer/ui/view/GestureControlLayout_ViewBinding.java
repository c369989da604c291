/*
 * Fills the four HUD view fields of a GestureControlLayout by looking each one up by id in the
 * given source view, and clears them again on unbind. Each lookup is a required one, so a layout
 * lacking one of these ids fails in the constructor instead of leaving a null field.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class GestureControlLayout_ViewBinding implements Unbinder {
  private GestureControlLayout target;

  public GestureControlLayout_ViewBinding(GestureControlLayout target, View source) {
    this.target = target;

    target.mLevelView = Utils.findRequiredViewAsType(source, R.id.level_view, "field 'mLevelView'", LevelView.class);
    target.mOperationViewInformation = Utils.findRequiredView(source, R.id.operation_view_information, "field 'mOperationViewInformation'");
    target.mOperationInfo = Utils.findRequiredViewAsType(source, R.id.operation_information, "field 'mOperationInfo'", TextView.class);
    target.mOperationInfoPercent = Utils.findRequiredViewAsType(source, R.id.operation_information_percent, "field 'mOperationInfoPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    GestureControlLayout target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelView = null;
    target.mOperationViewInformation = null;
    target.mOperationInfo = null;
    target.mOperationInfoPercent = null;
  }
}

/*
 * Connects EndDialogFragment's four view fields to views found by id in a source view, and clears
 * them again on unbind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class EndDialogFragment_ViewBinding implements Unbinder {
  private EndDialogFragment target;

  public EndDialogFragment_ViewBinding(EndDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that message.
    target.mAdLayout =    Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", LinearLayout.class);
    target.mAdFrame =     Utils.findRequiredViewAsType(source, R.id.ad_frame, "field 'mAdFrame'", FrameLayout.class);
    target.mFinish =      Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'mFinish'", Button.class);
    target.mClose =       Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mClose'", Button.class);
  }

  @Override
  public void unbind() {
    EndDialogFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdLayout =  null;
    target.mAdFrame =   null;
    target.mFinish =    null;
    target.mClose =     null;
  }
}

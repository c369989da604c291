/*
 * Connects the fragment's annotated fields to views in the inflated layout. The constructor looks
 * up each id under source and assigns it, and unbind sets the fields back to null.
 * Utils.findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the
 * field when an id is missing or the view has the wrong type, so the layout and the field types
 * must match.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.InformationView;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and marks the bindings as already cleared.
   */
  private InformationFragment target;

  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.mInformationView = Utils.findRequiredViewAsType(source, R.id.information_view, "field 'mInformationView'", InformationView.class);
    target.mLayout = Utils.findRequiredView(source, R.id.outerLayout, "field 'mLayout'");
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.admob, "field 'mAdLayout'", LinearLayout.class);
    target.program = Utils.findRequiredViewAsType(source, R.id.button_program, "field 'program'", Button.class);
    target.miniView = Utils.findRequiredViewAsType(source, R.id.button_mini, "field 'miniView'", Button.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.button_lock, "field 'lock'", Button.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.button_setting, "field 'setting'", Button.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'close'", Button.class);
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformationView = null;
    target.mLayout = null;
    target.mAdLayout = null;
    target.program = null;
    target.miniView = null;
    target.lock = null;
    target.setting = null;
    target.close = null;
  }
}

/*
 * Looks up NativeAdLayout's icon and title views by id in a source view, sets its fields, and
 * clears them on unbind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

public class NativeAdLayout_ViewBinding implements Unbinder {
  private NativeAdLayout target;

  public NativeAdLayout_ViewBinding(NativeAdLayout target, View source) {
    this.target = target;

    target.mAdIcon = Utils.findRequiredViewAsType(source, R.id.imageAd, "field 'mAdIcon'", ImageView.class);
    target.mTitle =  Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitle'",  TextView.class);
  }

  @Override
  public void unbind() {
    NativeAdLayout target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdIcon = null;
    target.mTitle =  null;
  }
}

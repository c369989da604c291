/*
 * Binds and unbinds AdActivity's six view fields against their layout ids. The constructor looks
 * up each view under the given root and casts it to the field's type. unbind clears the fields
 * once and refuses a second call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

import net.nend.android.NendAdNativeMediaView;

public class AdActivity_ViewBinding implements Unbinder {
    private AdActivity activity;

    public AdActivity_ViewBinding(AdActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType fails if an id is absent or holds another view type, so the
        // layout must contain all six views.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
        target.mAdvertiserName = Utils.findRequiredViewAsType(source, R.id.advertiser_name, "field 'mAdvertiserName'", TextView.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mClose'", Button.class);
        target.mCallToAction = Utils.findRequiredViewAsType(source, R.id.call_to_action_button, "field 'mCallToAction'", Button.class);
        target.nendAdNativeMediaView = Utils.findRequiredViewAsType(source, R.id.ad_video, "field 'nendAdNativeMediaView'", NendAdNativeMediaView.class);
    }

    @Override
    public void unbind() {
        AdActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind hit the exception above.
        activity = null;

        target.mTitle = null;
        target.mDescription = null;
        target.mAdvertiserName = null;
        target.mClose = null;
        target.mCallToAction = null;
        target.nendAdNativeMediaView = null;
    }
}

/*
 * Finds the seven overlay views by id on the inflated root and passes them to OverlayVideoBinding
 * in its parameter order, with no observable fields. The root's tag is cleared and the binding is
 * then set as the root tag. With no variables, every override is empty or returns false.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/overlay_video.xml (root tag "layout/overlay_video_0").
 * There are no variables, so the binding methods do nothing.
 */
public class OverlayVideoBindingImpl extends OverlayVideoBinding {
  public OverlayVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.overlayPlayerView),
        root.findViewById(R.id.topLayout),
        root.findViewById(R.id.buttonShowActivity),
        root.findViewById(R.id.buttonClose),
        root.findViewById(R.id.bottomLayout),
        root.findViewById(R.id.buttonDragging),
        root.findViewById(R.id.buttonRescale));
    root.setTag(null);
    setRootTag(root);
    // invalidateAll is empty here, so this call has no effect on the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}

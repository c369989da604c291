/*
 * Builds the main video binding from an inflated root by looking up ten views by id and passing
 * them to the base in constructor order. It then clears the root's layout tag, records this
 * binding on the root with setRootTag and calls invalidateAll, which does nothing, because there
 * are no variables.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/activity_main_video.xml (root tag "layout/activity_main_video_0").
 * There are no variables, so the binding methods do nothing.
 */
public class ActivityMainVideoBindingImpl extends ActivityMainVideoBinding {
  public ActivityMainVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The order must match the base constructor; content and adLayout share a type, so a swap
    // would not be caught when compiling.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.drawerLayout),
        root.findViewById(R.id.mainLayout),
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.programTitle),
        root.findViewById(R.id.content),
        root.findViewById(R.id.informationLayout),
        root.findViewById(R.id.information),
        root.findViewById(R.id.adLayout),
        root.findViewById(R.id.coordinator),
        root.findViewById(R.id.drawerList));
    // The layout tag is cleared before setRootTag links this binding to the root.
    root.setTag(null);
    setRootTag(root);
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

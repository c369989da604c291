/*
 * Resolves the layout's eight views by id beneath the root, hands them to the abstract parent, and
 * registers itself on the root. With no variables declared, the remaining overrides report nothing
 * to bind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/activity_program.xml (root tag "layout/activity_program_0").
 * There are no variables, so the binding methods do nothing.
 */
public class ActivityProgramBindingImpl extends ActivityProgramBinding {
  public ActivityProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.coordinator),
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.dateText),
        root.findViewById(R.id.viewpagerTab),
        root.findViewById(R.id.viewpager),
        root.findViewById(R.id.adLayout),
        root.findViewById(R.id.progressBar),
        root.findViewById(R.id.registrationContainer));
    root.setTag(null);
    setRootTag(root);
    // Follows the usual constructor sequence, but the override is empty, so no binding pass is
    // scheduled.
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
    // Returning false tells the caller that this layout does not use the given variable id,
    // whatever object is passed.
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

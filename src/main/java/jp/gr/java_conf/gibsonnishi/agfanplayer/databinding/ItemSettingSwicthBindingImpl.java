/*
 * Resolves the icon, text, detail and switch views of an inflated settings switch row by id and
 * passes them to ItemSettingSwicthBinding, with no fields tracked afterward.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/item_setting_swicth.xml (root tag "layout/item_setting_swicth_0").
 * There are no variables, so the binding methods do nothing.
 */
public class ItemSettingSwicthBindingImpl extends ItemSettingSwicthBinding {
  public ItemSettingSwicthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.iconImage),
        root.findViewById(R.id.text),
        root.findViewById(R.id.detail),
        root.findViewById(R.id.settingSwitch));
    // Takes the layout tag off the root, then setRootTag stores this binding there so it can be
    // read back from the view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * False, because there are no variables whose changes could be waiting.
   */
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

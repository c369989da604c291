/*
 * Is the landscape counterpart of the notification registration binding. It performs the same ten
 * lookups on a root inflated from res/layout-land, so that layout must declare every id with a
 * compatible view type. Fields and behaviour match the portrait Impl.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout-land/fragment_notification_registration.xml (root tag "layout-land/fragment_notification_registration_0").
 * There are no variables, so the binding methods do nothing.
 */
public class FragmentNotificationRegistrationBindingLandImpl extends FragmentNotificationRegistrationBinding {
  public FragmentNotificationRegistrationBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Both Impls call the same base constructor, so adding or reordering a view there means
    // editing this list and the portrait one alike.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.dialogBackground),
        root.findViewById(R.id.title),
        root.findViewById(R.id.programName),
        root.findViewById(R.id.targetTime),
        root.findViewById(R.id.timeEdit),
        root.findViewById(R.id.checkboxShowDialog),
        root.findViewById(R.id.checkboxTone),
        root.findViewById(R.id.checkboxRepeat),
        root.findViewById(R.id.buttonClose),
        root.findViewById(R.id.buttonRegistration));
    // Drops the root's layout tag before setRootTag stores this binding on the root.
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

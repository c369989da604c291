/*
 * Finds the five views of the terms layout by id under the root, hands them to the parent and
 * registers on the root. Because the layout binds no data, invalidation and execution are empty.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/activity_terms_of_use.xml (root tag "layout/activity_terms_of_use_0").
 * There are no variables, so the binding methods do nothing.
 */
public class ActivityTermsOfUseBindingImpl extends ActivityTermsOfUseBinding {
  public ActivityTermsOfUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.webView),
        root.findViewById(R.id.webViewErrorLayout),
        root.findViewById(R.id.webViewErrorMessage),
        root.findViewById(R.id.declineButton),
        root.findViewById(R.id.agreementButton));
    root.setTag(null);
    // Stores this binding on the root view so it can later be recovered from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // False because the binding keeps no dirty flags at all. Any values shown in these views are
    // set by the calling code, not by this class.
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

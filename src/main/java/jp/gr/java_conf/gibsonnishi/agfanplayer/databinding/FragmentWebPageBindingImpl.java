/*
 * Looks up the web view and three buttons of the web page fragment layout by id once and stores
 * them in the fields of FragmentWebPageBinding. After that the binding stays idle, because the
 * layout declares nothing to bind.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/fragment_web_page.xml (root tag "layout/fragment_web_page_0").
 * There are no variables, so the binding methods do nothing.
 */
public class FragmentWebPageBindingImpl extends FragmentWebPageBinding {
  public FragmentWebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The ids must be passed in the order of the parent constructor's parameters. The third
    // argument, 0, means no observable fields are tracked.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.webView),
        root.findViewById(R.id.btnShadow),
        root.findViewById(R.id.btnIgnore),
        root.findViewById(R.id.btnAction));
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

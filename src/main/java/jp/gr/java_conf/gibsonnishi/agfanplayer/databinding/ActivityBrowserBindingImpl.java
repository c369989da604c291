/*
 * Builds the browser binding from an inflated root by looking up twelve views by id and handing
 * them to the base in constructor order. It then clears the root's layout tag, records this
 * binding on the root and calls invalidateAll, which does nothing, because the layout has no
 * variables.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/activity_browser.xml (root tag "layout/activity_browser_0").
 * There are no variables, so the binding methods do nothing.
 */
public class ActivityBrowserBindingImpl extends ActivityBrowserBinding {
  public ActivityBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The findViewById calls must follow the base constructor's parameter order; buttonRefresh and
    // buttonForward, and videoLayout and controllerScreen, share a type, so a swap there would not
    // be caught when compiling.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.appbar),
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.buttonMore),
        root.findViewById(R.id.progressIndicator),
        root.findViewById(R.id.swipeRefreshLayout),
        root.findViewById(R.id.nestedScrollView),
        root.findViewById(R.id.webView),
        root.findViewById(R.id.videoLayout),
        root.findViewById(R.id.controllerScreen),
        root.findViewById(R.id.controllerIcon),
        root.findViewById(R.id.buttonRefresh),
        root.findViewById(R.id.buttonForward));
    // The layout tag is cleared before setRootTag, which links this binding to the root.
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

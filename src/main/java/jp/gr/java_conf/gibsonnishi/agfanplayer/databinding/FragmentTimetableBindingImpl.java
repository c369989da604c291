/*
 * Binds the timetable fragment layout. It finds the RecyclerView and emptyLayout on the inflated
 * root, passes them to FragmentTimetableBinding and registers this binding on the root; its
 * override methods bind nothing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/fragment_timetable.xml (root tag "layout/fragment_timetable_0").
 * There are no variables, so the binding methods do nothing.
 */
public class FragmentTimetableBindingImpl extends FragmentTimetableBinding {
  public FragmentTimetableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.recyclerView),
        root.findViewById(R.id.emptyLayout));
    // Removes the layout tag first; setRootTag then stores this binding under the data binding tag
    // id.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // No dirty state is ever kept.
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

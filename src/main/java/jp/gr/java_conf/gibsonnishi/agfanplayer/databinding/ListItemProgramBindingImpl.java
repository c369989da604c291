/*
 * Finds the nine views of an inflated program row by id and passes them to ListItemProgramBinding,
 * with no observable fields registered.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/list_item_program.xml (root tag "layout/list_item_program_0").
 * There are no variables, so the binding methods do nothing.
 */
public class ListItemProgramBindingImpl extends ListItemProgramBinding {
  public ListItemProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // findViewById takes its type from each parameter. A swap among the four icon lookups, or
    // between title and personality, therefore compiles and binds the wrong view without error.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.startTime),
        root.findViewById(R.id.iconLive),
        root.findViewById(R.id.iconMovie),
        root.findViewById(R.id.iconSound),
        root.findViewById(R.id.iconAdd),
        root.findViewById(R.id.title),
        root.findViewById(R.id.personality),
        root.findViewById(R.id.description),
        root.findViewById(R.id.image));
    // Clears the layout tag, then setRootTag stores this binding on the root for later retrieval.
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

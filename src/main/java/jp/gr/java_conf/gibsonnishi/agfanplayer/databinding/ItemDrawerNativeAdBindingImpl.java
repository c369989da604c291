/*
 * Resolves all ten views of the drawer native ad row by id in one pass at construction and hands
 * them to ItemDrawerNativeAdBinding, with no tracked fields afterward.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Binds a view inflated from res/layout/item_drawer_native_ad.xml (root tag "layout/item_drawer_native_ad_0").
 * There are no variables, so the binding methods do nothing.
 */
public class ItemDrawerNativeAdBindingImpl extends ItemDrawerNativeAdBinding {
  public ItemDrawerNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four adjacent TextView lookups (attribution, headline, body, advertiser) share a type, so
    // reordering them would compile and silently bind the wrong field.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.separator),
        root.findViewById(R.id.rootNativeAd),
        root.findViewById(R.id.adAttribution),
        root.findViewById(R.id.rootNativeNendAd),
        root.findViewById(R.id.adAppIconNend),
        root.findViewById(R.id.adAttributionNend),
        root.findViewById(R.id.adHeadlineNend),
        root.findViewById(R.id.adBodyNend),
        root.findViewById(R.id.adAdvertiserNend),
        root.findViewById(R.id.adCallToActionNend));
    // Drops the layout tag, then setRootTag stores this binding on the root so it can be read back
    // from the view.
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

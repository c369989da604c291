package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;

/**
 * Binding of res/layout/item_drawer_separator.xml. It has the same single field as
 * ItemSettingSeparatorBinding and extends it, because DrawerTempViewHolder binds an
 * item_drawer_separator row as ItemSettingSeparatorBinding.
 */
public abstract class ItemDrawerSeparatorBinding extends ItemSettingSeparatorBinding {
  protected ItemDrawerSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount, separator);
  }
}

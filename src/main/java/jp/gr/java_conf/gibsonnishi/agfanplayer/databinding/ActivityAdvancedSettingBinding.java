/*
 * Holds the toolbar and the setting container of the advanced setting layout as non-null final
 * fields, assigned once by the constructor from views the Impl looks up.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_advanced_setting.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityAdvancedSettingBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout settingContainer;

  protected ActivityAdvancedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      FrameLayout settingContainer) {
    // The base receives the root and the count of observed fields, which the Impl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.settingContainer = settingContainer;
  }
}

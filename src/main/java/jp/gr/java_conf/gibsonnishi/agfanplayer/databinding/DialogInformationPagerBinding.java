/*
 * Gives typed access to seven views of the paged information dialog: a title, a tab strip, a
 * ViewPager2, a LinearLayout and three buttons. The class only stores what a subclass passes
 * through the constructor. Nothing here connects the tab strip to the pager or wires the buttons.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding of res/layout/dialog_information_pager.xml: the views the code reads, found by id in the Impl.
 */
public abstract class DialogInformationPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNext;

  /**
   * btnBack, btnClose and btnNext all share the Button type, so passing them in a different order
   * compiles but points each field at the wrong button.
   */
  protected DialogInformationPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      SmartTabLayout viewpagerTab,
      ViewPager2 viewpager,
      LinearLayout buttonLayout,
      Button btnBack,
      Button btnClose,
      Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.viewpagerTab = viewpagerTab;
    this.viewpager = viewpager;
    this.buttonLayout = buttonLayout;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
  }
}

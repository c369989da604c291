/*
 * Gives callers direct typed access to eight views of the layout. The Impl resolves them under the
 * root and passes them through the constructor, and after that the references stay fixed for the
 * life of the binding.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binding of res/layout/activity_program.xml: the views the code reads, found by id in the Impl.
 */
public abstract class ActivityProgramBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  /**
   * The pager and the SmartTabLayout in viewpagerTab are stored as separate views. The binding
   * itself does not connect them.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout registrationContainer;

  /**
   * Argument order must match the lookup order in ActivityProgramBindingImpl. adLayout and
   * registrationContainer are both FrameLayouts, so swapping them compiles but binds the wrong
   * container.
   */
  protected ActivityProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator,
      Toolbar toolbar,
      TextView dateText,
      SmartTabLayout viewpagerTab,
      ViewPager2 viewpager,
      FrameLayout adLayout,
      ProgressBar progressBar,
      FrameLayout registrationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.viewpagerTab = viewpagerTab;
    this.viewpager = viewpager;
    this.adLayout = adLayout;
    this.progressBar = progressBar;
    this.registrationContainer = registrationContainer;
  }
}

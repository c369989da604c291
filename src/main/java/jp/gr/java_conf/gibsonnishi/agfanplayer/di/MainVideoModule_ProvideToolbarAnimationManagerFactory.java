/*
 * Supplies a ToolbarAnimationManager by handing the current MainVideoActivity to
 * MainVideoModule.provideToolbarAnimationManager. The component builds this class through create,
 * passing the module and an activity provider. Every get() then pulls the activity again and calls
 * the module method again, so this class keeps no result between calls and any reuse is up to the
 * module or the caller.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ToolbarAnimationManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainVideoModule_ProvideToolbarAnimationManagerFactory implements Factory<ToolbarAnimationManager> {
  private final MainVideoModule module;

  /**
   * Queried on each get() and never in the constructor, so the activity is looked up when a
   * manager is requested.
   */
  private final Provider<MainVideoActivity> activityProvider;

  public MainVideoModule_ProvideToolbarAnimationManagerFactory(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MainVideoModule_ProvideToolbarAnimationManagerFactory create(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    return new MainVideoModule_ProvideToolbarAnimationManagerFactory(module, activityProvider);
  }

  public static ToolbarAnimationManager provideToolbarAnimationManager(MainVideoModule instance,
      MainVideoActivity activity) {
    // A null return from the module method becomes an exception here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarAnimationManager(activity));
  }

  @Override
  public ToolbarAnimationManager get() {
    return provideToolbarAnimationManager(module, activityProvider.get());
  }
}

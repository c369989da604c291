/*
 * Supplies an OrientationManager tied to the video screen. get() resolves the MainVideoActivity
 * through its provider, passes it to MainVideoModule.provideOrientationManager, and returns the
 * non-null result. Each call repeats the lookup and the module call, since the factory keeps no
 * instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.OrientationManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvideOrientationManagerFactory implements Factory<OrientationManager> {
  private final MainVideoModule module;

  /**
   * Only the provider is stored, so the activity is looked up inside get() rather than when the
   * factory is made.
   */
  private final Provider<MainVideoActivity> activityProvider;

  public MainVideoModule_ProvideOrientationManagerFactory(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MainVideoModule_ProvideOrientationManagerFactory create(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    return new MainVideoModule_ProvideOrientationManagerFactory(module, activityProvider);
  }

  /**
   * A null returned by the module triggers NullPointerException here.
   */
  public static OrientationManager provideOrientationManager(MainVideoModule instance,
      MainVideoActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrientationManager(activity));
  }

  @Override
  public OrientationManager get() {
    return provideOrientationManager(module, activityProvider.get());
  }
}

/*
 * Supplies a FinishBanner that MainVideoModule builds from the current MainVideoActivity. get()
 * resolves the activity through its provider, passes it to provideFinishBanner, and requires a
 * non-null result. No instance is kept here, so every get() calls the module again.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.FinishBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvideFinishBannerFactory implements Factory<FinishBanner> {
  private final MainVideoModule module;

  /**
   * Held as a provider, so the activity is fetched at get() time rather than when the factory is
   * created.
   */
  private final Provider<MainVideoActivity> activityProvider;

  public MainVideoModule_ProvideFinishBannerFactory(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MainVideoModule_ProvideFinishBannerFactory create(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    return new MainVideoModule_ProvideFinishBannerFactory(module, activityProvider);
  }

  /**
   * NullPointerException is thrown if the module returns null.
   */
  public static FinishBanner provideFinishBanner(MainVideoModule instance,
      MainVideoActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinishBanner(activity));
  }

  @Override
  public FinishBanner get() {
    return provideFinishBanner(module, activityProvider.get());
  }
}

/*
 * Supplies a FinishRectangleBanner by resolving the MainVideoActivity from its provider and
 * handing it to MainVideoModule.provideFinishRectangleBanner. The returned banner is null-checked
 * and returned directly. Because nothing is cached, each get() performs the activity lookup and
 * the module call again.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.FinishRectangleBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvideFinishRectangleBannerFactory implements Factory<FinishRectangleBanner> {
  private final MainVideoModule module;

  /**
   * The activity is requested only when get() runs; construction merely stores this provider.
   */
  private final Provider<MainVideoActivity> activityProvider;

  public MainVideoModule_ProvideFinishRectangleBannerFactory(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MainVideoModule_ProvideFinishRectangleBannerFactory create(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    return new MainVideoModule_ProvideFinishRectangleBannerFactory(module, activityProvider);
  }

  /**
   * Usable with an activity already in hand; the module's result must not be null, or
   * NullPointerException is thrown.
   */
  public static FinishRectangleBanner provideFinishRectangleBanner(MainVideoModule instance,
      MainVideoActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinishRectangleBanner(activity));
  }

  @Override
  public FinishRectangleBanner get() {
    return provideFinishRectangleBanner(module, activityProvider.get());
  }
}

/*
 * Supplies a MainBanner for the video screen. get() pulls the MainVideoActivity from its provider
 * and passes it to MainVideoModule.provideMainBanner, rejecting a null result. No banner is
 * retained, so repeated get() calls each reach the module anew.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.MainBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvideMainBannerFactory implements Factory<MainBanner> {
  private final MainVideoModule module;

  /**
   * Storing the provider, not the activity, defers the activity lookup until get() is invoked.
   */
  private final Provider<MainVideoActivity> activityProvider;

  public MainVideoModule_ProvideMainBannerFactory(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MainVideoModule_ProvideMainBannerFactory create(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    return new MainVideoModule_ProvideMainBannerFactory(module, activityProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static MainBanner provideMainBanner(MainVideoModule instance,
      MainVideoActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainBanner(activity));
  }

  @Override
  public MainBanner get() {
    return provideMainBanner(module, activityProvider.get());
  }
}

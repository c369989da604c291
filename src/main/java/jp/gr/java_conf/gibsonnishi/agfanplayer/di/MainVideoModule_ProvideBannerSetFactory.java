/*
 * Assembles a BannerSet from two banners. get() asks the FinishBanner provider, then the
 * FinishRectangleBanner provider, and hands both to MainVideoModule.provideBannerSet. Nothing here
 * stores the result, so each call repeats both lookups and the module call. A null from the module
 * raises NullPointerException.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.BannerSet;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.FinishBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.FinishRectangleBanner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvideBannerSetFactory implements Factory<BannerSet> {
  private final MainVideoModule module;

  /**
   * Both banner providers are queried only inside get(), never during construction.
   */
  private final Provider<FinishBanner> finishBannerProvider;

  private final Provider<FinishRectangleBanner> finishRectangleBannerProvider;

  public MainVideoModule_ProvideBannerSetFactory(MainVideoModule module,
      Provider<FinishBanner> finishBannerProvider,
      Provider<FinishRectangleBanner> finishRectangleBannerProvider) {
    this.module = module;
    this.finishBannerProvider = finishBannerProvider;
    this.finishRectangleBannerProvider = finishRectangleBannerProvider;
  }

  public static MainVideoModule_ProvideBannerSetFactory create(MainVideoModule module,
      Provider<FinishBanner> finishBannerProvider,
      Provider<FinishRectangleBanner> finishRectangleBannerProvider) {
    return new MainVideoModule_ProvideBannerSetFactory(module, finishBannerProvider, finishRectangleBannerProvider);
  }

  /**
   * Lets a caller pass banners it has already built; the same null check applies to the combined
   * result.
   */
  public static BannerSet provideBannerSet(MainVideoModule instance,
      FinishBanner finishBanner, FinishRectangleBanner finishRectangleBanner) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerSet(finishBanner, finishRectangleBanner));
  }

  @Override
  public BannerSet get() {
    // Java evaluates arguments left to right, so if the first provider throws, the second is never
    // called.
    return provideBannerSet(module, finishBannerProvider.get(), finishRectangleBannerProvider.get());
  }
}

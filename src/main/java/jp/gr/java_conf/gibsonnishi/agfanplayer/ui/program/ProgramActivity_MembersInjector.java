/*
 * Fills three fields of an already constructed ProgramActivity: the store provider, the program
 * banner and the native video ad. It assigns them directly, so those fields must be visible to
 * this package rather than private. injectMembers takes one value from each provider and hands it
 * to the matching static helper. Each helper can also be called alone to set a single field.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeVideoAd;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.ProgramBanner;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class ProgramActivity_MembersInjector implements MembersInjector<ProgramActivity> {
  private final Provider<StoreProvider> storeProviderProvider;

  private final Provider<ProgramBanner> programBannerProvider;

  private final Provider<NativeVideoAd> nativeVideoAdProvider;

  public ProgramActivity_MembersInjector(Provider<StoreProvider> storeProviderProvider,
      Provider<ProgramBanner> programBannerProvider,
      Provider<NativeVideoAd> nativeVideoAdProvider) {
    this.storeProviderProvider = storeProviderProvider;
    this.programBannerProvider = programBannerProvider;
    this.nativeVideoAdProvider = nativeVideoAdProvider;
  }

  /**
   * Sets the fields in the order store provider, banner, video ad. Calling it again replaces each
   * field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ProgramActivity instance) {
    injectStoreProvider(instance, storeProviderProvider.get());
    injectProgramBanner(instance, programBannerProvider.get());
    injectNativeVideoAd(instance, nativeVideoAdProvider.get());
  }

  public static void injectStoreProvider(ProgramActivity instance, StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }

  public static void injectProgramBanner(ProgramActivity instance, ProgramBanner programBanner) {
    instance.programBanner = programBanner;
  }

  public static void injectNativeVideoAd(ProgramActivity instance, NativeVideoAd nativeVideoAd) {
    instance.nativeVideoAd = nativeVideoAd;
  }
}

/*
 * Fills six fields of a MainVideoActivity for Dagger: the StoreProvider, a BannerSet, an
 * OrientationManager, a MainBanner, a SystemUiController and a ToolbarAnimationManager.
 * injectMembers asks each held Provider for its value and assigns it through a matching static
 * setter. Those setters can also be called one at a time with ready values.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.BannerSet;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.MainBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.OrientationManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ToolbarAnimationManager;
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider;

@QualifierMetadata
@DaggerGenerated
public final class MainVideoActivity_MembersInjector implements MembersInjector<MainVideoActivity> {
  @Override
  public void injectMembers(MainVideoActivity instance) {
    // Values are fetched and assigned in this fixed order, starting with the store provider, not
    // in the order the setters are declared. If one lookup throws, the fields after it stay
    // unassigned.
    injectStoreProvider(instance, (StoreProvider) storeProvider.get());
    // The banner set's Provider is queried anew on each injection. Whether the activity shares it
    // with other code depends on that binding's scope.
    injectAdMobFinishBannerSet(instance, (BannerSet) adMobFinishBannerSetProvider.get());
    injectOrientationManager(instance, (OrientationManager) orientationManagerProvider.get());
    injectMainBanner(instance, (MainBanner) mainBannerProvider.get());
    injectSystemUiController(instance, (SystemUiController) systemUiControllerProvider.get());
    injectToolbarAnimationManager(instance, (ToolbarAnimationManager) toolbarAnimationManagerProvider.get());
  }

  public static void injectAdMobFinishBannerSet(MainVideoActivity instance,
      BannerSet adMobFinishBannerSet) {
    // Each setter writes straight to the field, so the target fields must stay non-private and
    // visible to this package.
    instance.adMobFinishBannerSet = adMobFinishBannerSet;
  }

  public static void injectMainBanner(MainVideoActivity instance, MainBanner mainBanner) {
    instance.mainBanner = mainBanner;
  }

  public static void injectOrientationManager(MainVideoActivity instance,
      OrientationManager orientationManager) {
    instance.orientationManager = orientationManager;
  }

  public static void injectStoreProvider(MainVideoActivity instance, StoreProvider storeProvider) {
    instance.storeProvider = storeProvider;
  }

  public static void injectSystemUiController(MainVideoActivity instance,
      SystemUiController systemUiController) {
    instance.systemUiController = systemUiController;
  }

  public static void injectToolbarAnimationManager(MainVideoActivity instance,
      ToolbarAnimationManager toolbarAnimationManager) {
    instance.toolbarAnimationManager = toolbarAnimationManager;
  }

  /**
   * Despite its name, this field holds the Provider that supplies the activity's StoreProvider.
   */
  private final Provider storeProvider;

  private final Provider adMobFinishBannerSetProvider;

  private final Provider orientationManagerProvider;

  private final Provider mainBannerProvider;

  private final Provider systemUiControllerProvider;

  private final Provider toolbarAnimationManagerProvider;

  /**
   * The constructor only stores the six Providers. Its parameter order has to match the fields
   * they feed, because all of them are raw Providers and a mix-up would surface only as a cast
   * failure in injectMembers.
   */
  public MainVideoActivity_MembersInjector(Provider storeProvider,
      Provider adMobFinishBannerSetProvider, Provider orientationManagerProvider,
      Provider mainBannerProvider, Provider systemUiControllerProvider,
      Provider toolbarAnimationManagerProvider) {
    this.storeProvider = storeProvider;
    this.adMobFinishBannerSetProvider = adMobFinishBannerSetProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.mainBannerProvider = mainBannerProvider;
    this.systemUiControllerProvider = systemUiControllerProvider;
    this.toolbarAnimationManagerProvider = toolbarAnimationManagerProvider;
  }
}

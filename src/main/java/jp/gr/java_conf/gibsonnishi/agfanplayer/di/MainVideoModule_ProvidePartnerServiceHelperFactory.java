/*
 * Supplies a PartnerServiceHelper built by MainVideoModule from the MainVideoActivity. get()
 * fetches the activity from its provider, hands it to providePartnerServiceHelper, and null-checks
 * what comes back. No helper is kept between calls, so every get() goes back to the module.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PartnerServiceHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvidePartnerServiceHelperFactory implements Factory<PartnerServiceHelper> {
  private MainVideoModule module;

  /**
   * The activity is obtained from this provider at each get(), not captured during construction.
   */
  private Provider<MainVideoActivity> activityProvider;

  public MainVideoModule_ProvidePartnerServiceHelperFactory(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MainVideoModule_ProvidePartnerServiceHelperFactory create(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    return new MainVideoModule_ProvidePartnerServiceHelperFactory(module, activityProvider);
  }

  /**
   * Throws NullPointerException if the module yields null for the given activity.
   */
  public static PartnerServiceHelper providePartnerServiceHelper(MainVideoModule instance,
      MainVideoActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providePartnerServiceHelper(activity));
  }

  @Override
  public PartnerServiceHelper get() {
    return providePartnerServiceHelper(module, activityProvider.get());
  }
}

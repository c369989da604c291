/*
 * Sets the licenseManager field of a RewardedActivity from one provider, through injectMembers or
 * the static helper, by direct field assignment.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;

@QualifierMetadata
@DaggerGenerated
public final class RewardedActivity_MembersInjector implements MembersInjector<RewardedActivity> {
  private final Provider<LicenseManager> licenseManagerProvider;

  public RewardedActivity_MembersInjector(Provider<LicenseManager> licenseManagerProvider) {
    this.licenseManagerProvider = licenseManagerProvider;
  }

  /**
   * Each call fetches a new value from the provider and overwrites the field, so calling it twice
   * may change the instance the activity holds.
   */
  @Override
  public void injectMembers(RewardedActivity instance) {
    injectLicenseManager(instance, licenseManagerProvider.get());
  }

  public static void injectLicenseManager(RewardedActivity instance,
      LicenseManager licenseManager) {
    instance.licenseManager = licenseManager;
  }
}

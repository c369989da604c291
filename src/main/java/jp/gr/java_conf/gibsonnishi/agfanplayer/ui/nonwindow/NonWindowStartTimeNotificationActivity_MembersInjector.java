/*
 * Injects a single ResourceProvider into a NonWindowStartTimeNotificationActivity. The provider
 * given at construction is queried once per injectMembers call, and the result goes through the
 * static injectResourceProvider.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NonWindowStartTimeNotificationActivity_MembersInjector implements MembersInjector<NonWindowStartTimeNotificationActivity> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  public NonWindowStartTimeNotificationActivity_MembersInjector(
      Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public void injectMembers(NonWindowStartTimeNotificationActivity instance) {
    injectResourceProvider(instance, resourceProviderProvider.get());
  }

  public static void injectResourceProvider(NonWindowStartTimeNotificationActivity instance,
      ResourceProvider resourceProvider) {
    // Stores the value as is, null included, so the resourceProvider field must remain accessible
    // from this package.
    instance.resourceProvider = resourceProvider;
  }
}

/*
 * Creates ContactUs objects from a single ResourceProvider provider; get reads that provider once
 * per call and wraps the result in a new ContactUs through newInstance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactUs_Factory implements Factory<ContactUs> {
  // Holds a provider of ResourceProvider, not a ResourceProvider itself; its get is called only
  // when this factory's get runs.
  private final Provider<ResourceProvider> resourceProvider;

  public ContactUs_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ContactUs get() {
    return newInstance(resourceProvider.get());
  }

  public static ContactUs_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new ContactUs_Factory(resourceProvider);
  }

  public static ContactUs newInstance(ResourceProvider resourceProvider) {
    return new ContactUs(resourceProvider);
  }
}

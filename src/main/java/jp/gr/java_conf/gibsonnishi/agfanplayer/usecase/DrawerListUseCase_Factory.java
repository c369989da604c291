/*
 * Creates DrawerListUseCase objects from one ResourceProvider provider, storing the provider at
 * construction and reading it afresh in each get, so every call returns a new use case.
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
public final class DrawerListUseCase_Factory implements Factory<DrawerListUseCase> {
  private final Provider<ResourceProvider> resourceProvider;

  public DrawerListUseCase_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DrawerListUseCase get() {
    return newInstance(resourceProvider.get());
  }

  // Has the same effect as the public constructor; no argument is checked here, so a null provider
  // only throws a NullPointerException later, when get dereferences it.
  public static DrawerListUseCase_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new DrawerListUseCase_Factory(resourceProvider);
  }

  public static DrawerListUseCase newInstance(ResourceProvider resourceProvider) {
    return new DrawerListUseCase(resourceProvider);
  }
}

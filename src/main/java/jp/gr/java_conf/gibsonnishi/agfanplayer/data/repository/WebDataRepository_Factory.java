/*
 * Dagger factory that builds a WebDataRepository around the ApiService its provider supplies.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.service.ApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebDataRepository_Factory implements Factory<WebDataRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public WebDataRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WebDataRepository get() {
    // The ApiService is taken from the provider at call time, and a new repository wraps it on
    // every get().
    return newInstance(apiServiceProvider.get());
  }

  public static WebDataRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new WebDataRepository_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository directly from an ApiService already in hand, without a provider.
   */
  public static WebDataRepository newInstance(ApiService apiService) {
    return new WebDataRepository(apiService);
  }
}

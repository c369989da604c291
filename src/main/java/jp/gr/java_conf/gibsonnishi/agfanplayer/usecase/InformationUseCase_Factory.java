/*
 * Creates InformationUseCase objects from providers of a WebDataRepository, a ResourceProvider, a
 * NetworkConnectionCompat and an HtmlHelper. Construction only records the four providers; get
 * resolves each one once, in that order, and hands the values to newInstance, which calls the
 * InformationUseCase constructor directly. No instance is kept here, so repeated get calls give
 * separate use cases that share dependencies only if the providers return shared objects.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.HtmlHelper;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationUseCase_Factory implements Factory<InformationUseCase> {
  private final Provider<WebDataRepository> webDataRepositoryProvider;

  // A provider of ResourceProvider; the field name drops the usual Provider suffix, so it should
  // not be mistaken for the resource provider itself.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NetworkConnectionCompat> networkConnectionCompatProvider;

  private final Provider<HtmlHelper> htmlHelperProvider;

  public InformationUseCase_Factory(Provider<WebDataRepository> webDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider,
      Provider<HtmlHelper> htmlHelperProvider) {
    this.webDataRepositoryProvider = webDataRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.networkConnectionCompatProvider = networkConnectionCompatProvider;
    this.htmlHelperProvider = htmlHelperProvider;
  }

  @Override
  public InformationUseCase get() {
    // All four dependency types differ, so a reordering mistake against newInstance's parameter
    // list would not compile.
    return newInstance(webDataRepositoryProvider.get(), resourceProvider.get(), networkConnectionCompatProvider.get(), htmlHelperProvider.get());
  }

  public static InformationUseCase_Factory create(
      Provider<WebDataRepository> webDataRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider,
      Provider<HtmlHelper> htmlHelperProvider) {
    return new InformationUseCase_Factory(webDataRepositoryProvider, resourceProvider, networkConnectionCompatProvider, htmlHelperProvider);
  }

  // Usable without any provider, for example when a caller already holds all four collaborators.
  public static InformationUseCase newInstance(WebDataRepository webDataRepository,
      ResourceProvider resourceProvider, NetworkConnectionCompat networkConnectionCompat,
      HtmlHelper htmlHelper) {
    return new InformationUseCase(webDataRepository, resourceProvider, networkConnectionCompat, htmlHelper);
  }
}

/*
 * Creates ProgramTimeUseCase objects from providers of a WebDataRepository, a ProgramRepository, a
 * LocalDataRepository, an HtmlHelper and a CalendarHelper. Only the providers are held, and get
 * resolves all five each time it is called before handing them to newInstance, so every call
 * produces a new use case. The static create takes the same parameters as the constructor and
 * gives the same result.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.LocalDataRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ProgramRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.CalendarHelper;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.HtmlHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramTimeUseCase_Factory implements Factory<ProgramTimeUseCase> {
  private final Provider<WebDataRepository> webDataRepositoryProvider;

  private final Provider<ProgramRepository> programRepositoryProvider;

  // The local and web repositories are separate dependencies, each resolved from its own provider.
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  private final Provider<HtmlHelper> htmlHelperProvider;

  // Holds the CalendarHelper provider under the name appCalendarProvider, matching the appCalendar
  // constructor parameter.
  private final Provider<CalendarHelper> appCalendarProvider;

  public ProgramTimeUseCase_Factory(Provider<WebDataRepository> webDataRepositoryProvider,
      Provider<ProgramRepository> programRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<HtmlHelper> htmlHelperProvider,
      Provider<CalendarHelper> appCalendarProvider) {
    this.webDataRepositoryProvider = webDataRepositoryProvider;
    this.programRepositoryProvider = programRepositoryProvider;
    this.localDataRepositoryProvider = localDataRepositoryProvider;
    this.htmlHelperProvider = htmlHelperProvider;
    this.appCalendarProvider = appCalendarProvider;
  }

  @Override
  public ProgramTimeUseCase get() {
    // The five repository and helper types are all distinct, so any reordering against newInstance
    // is caught at compile time.
    return newInstance(webDataRepositoryProvider.get(), programRepositoryProvider.get(), localDataRepositoryProvider.get(), htmlHelperProvider.get(), appCalendarProvider.get());
  }

  public static ProgramTimeUseCase_Factory create(
      Provider<WebDataRepository> webDataRepositoryProvider,
      Provider<ProgramRepository> programRepositoryProvider,
      Provider<LocalDataRepository> localDataRepositoryProvider,
      Provider<HtmlHelper> htmlHelperProvider, Provider<CalendarHelper> appCalendarProvider) {
    return new ProgramTimeUseCase_Factory(webDataRepositoryProvider, programRepositoryProvider, localDataRepositoryProvider, htmlHelperProvider, appCalendarProvider);
  }

  // Lets a caller build the use case from five values it already has, skipping provider lookups.
  public static ProgramTimeUseCase newInstance(WebDataRepository webDataRepository,
      ProgramRepository programRepository, LocalDataRepository localDataRepository,
      HtmlHelper htmlHelper, CalendarHelper appCalendar) {
    return new ProgramTimeUseCase(webDataRepository, programRepository, localDataRepository, htmlHelper, appCalendar);
  }
}

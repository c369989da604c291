/*
 * Builds AutoOffTimerScheduler objects from four providers: a Context, a TimerRepository, a
 * WebDataRepository and a CalendarHelper. The constructor, or the static create, only stores the
 * providers and resolves nothing. Resolution waits until get is called, which pulls one value from
 * each provider and passes them to newInstance, which runs the scheduler's constructor. No
 * instance is kept here, so each get call yields a new scheduler.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.TimerRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.CalendarHelper;

/**
 * The metadata annotations carry no scope or qualifier values, and the warning suppression covers
 * unchecked and raw generic uses.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoOffTimerScheduler_Factory implements Factory<AutoOffTimerScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<TimerRepository> timerRepositoryProvider;

  private final Provider<WebDataRepository> webDataRepositoryProvider;

  // Supplies the CalendarHelper that reaches the scheduler's appCalendar parameter.
  private final Provider<CalendarHelper> appCalendarProvider;

  public AutoOffTimerScheduler_Factory(Provider<Context> contextProvider,
      Provider<TimerRepository> timerRepositoryProvider,
      Provider<WebDataRepository> webDataRepositoryProvider,
      Provider<CalendarHelper> appCalendarProvider) {
    this.contextProvider = contextProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
    this.webDataRepositoryProvider = webDataRepositoryProvider;
    this.appCalendarProvider = appCalendarProvider;
  }

  @Override
  public AutoOffTimerScheduler get() {
    // Providers are read left to right in the constructor's parameter order; whether two
    // schedulers share a repository depends only on what these providers return.
    return newInstance(contextProvider.get(), timerRepositoryProvider.get(), webDataRepositoryProvider.get(), appCalendarProvider.get());
  }

  public static AutoOffTimerScheduler_Factory create(Provider<Context> contextProvider,
      Provider<TimerRepository> timerRepositoryProvider,
      Provider<WebDataRepository> webDataRepositoryProvider,
      Provider<CalendarHelper> appCalendarProvider) {
    return new AutoOffTimerScheduler_Factory(contextProvider, timerRepositoryProvider, webDataRepositoryProvider, appCalendarProvider);
  }

  public static AutoOffTimerScheduler newInstance(Context context, TimerRepository timerRepository,
      WebDataRepository webDataRepository, CalendarHelper appCalendar) {
    return new AutoOffTimerScheduler(context, timerRepository, webDataRepository, appCalendar);
  }
}

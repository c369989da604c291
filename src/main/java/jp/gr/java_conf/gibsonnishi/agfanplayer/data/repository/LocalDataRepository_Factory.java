/*
 * Dagger factory that builds a LocalDataRepository from two providers, one for the Context and one
 * for the CalendarHelper.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.CalendarHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalDataRepository_Factory implements Factory<LocalDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CalendarHelper> appCalendarProvider;

  public LocalDataRepository_Factory(Provider<Context> contextProvider,
      Provider<CalendarHelper> appCalendarProvider) {
    this.contextProvider = contextProvider;
    this.appCalendarProvider = appCalendarProvider;
  }

  @Override
  public LocalDataRepository get() {
    // Both providers are read on every get(), in constructor order, and a new repository is
    // returned each time. Nothing is kept between calls.
    return newInstance(contextProvider.get(), appCalendarProvider.get());
  }

  /**
   * create() only stores the providers; neither is called until get() runs.
   */
  public static LocalDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<CalendarHelper> appCalendarProvider) {
    return new LocalDataRepository_Factory(contextProvider, appCalendarProvider);
  }

  /**
   * Builds the repository directly from values already in hand, in the same argument order as the
   * constructor.
   */
  public static LocalDataRepository newInstance(Context context, CalendarHelper appCalendar) {
    return new LocalDataRepository(context, appCalendar);
  }
}

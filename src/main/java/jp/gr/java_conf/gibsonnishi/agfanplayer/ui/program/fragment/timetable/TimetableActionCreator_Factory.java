/*
 * Builds TimetableActionCreator instances from a TimetableDispatcher provider and a
 * ProgramTimeUseCase provider. The providers are stored untouched. Each get pulls one value from
 * both and hands them to newInstance, which calls the TimetableActionCreator constructor with the
 * dispatcher first.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramTimeUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimetableActionCreator_Factory implements Factory<TimetableActionCreator> {
  private final Provider<TimetableDispatcher> dispatcherProvider;

  private final Provider<ProgramTimeUseCase> programTimeUseCaseProvider;

  public TimetableActionCreator_Factory(Provider<TimetableDispatcher> dispatcherProvider,
      Provider<ProgramTimeUseCase> programTimeUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.programTimeUseCaseProvider = programTimeUseCaseProvider;
  }

  @Override
  public TimetableActionCreator get() {
    return newInstance(dispatcherProvider.get(), programTimeUseCaseProvider.get());
  }

  public static TimetableActionCreator_Factory create(
      Provider<TimetableDispatcher> dispatcherProvider,
      Provider<ProgramTimeUseCase> programTimeUseCaseProvider) {
    return new TimetableActionCreator_Factory(dispatcherProvider, programTimeUseCaseProvider);
  }

  /**
   * Usable without providers, for example to build the action creator directly from prepared
   * dispatcher and use case objects.
   */
  public static TimetableActionCreator newInstance(TimetableDispatcher dispatcher,
      ProgramTimeUseCase ptuc) {
    return new TimetableActionCreator(dispatcher, ptuc);
  }
}

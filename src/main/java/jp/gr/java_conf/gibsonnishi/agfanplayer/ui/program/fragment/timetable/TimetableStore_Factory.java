/*
 * Builds TimetableStore instances from providers for the dispatcher, the action creator and the
 * ProgramTimeUseCase. The constructor and create only store the providers. Each get reads all
 * three once and passes them to newInstance. ProgramTimeUseCase reaches the store here and also
 * reaches the action creator through its own factory, so whether both hold one object depends on
 * that provider's scoping.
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
public final class TimetableStore_Factory implements Factory<TimetableStore> {
  private final Provider<TimetableDispatcher> dispatcherProvider;

  private final Provider<TimetableActionCreator> actionCreatorProvider;

  private final Provider<ProgramTimeUseCase> programTimeUseCaseProvider;

  public TimetableStore_Factory(Provider<TimetableDispatcher> dispatcherProvider,
      Provider<TimetableActionCreator> actionCreatorProvider,
      Provider<ProgramTimeUseCase> programTimeUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
    this.programTimeUseCaseProvider = programTimeUseCaseProvider;
  }

  /**
   * Reads the providers in field order. An exception from any of them stops construction before
   * the TimetableStore constructor runs.
   */
  @Override
  public TimetableStore get() {
    return newInstance(dispatcherProvider.get(), actionCreatorProvider.get(), programTimeUseCaseProvider.get());
  }

  public static TimetableStore_Factory create(Provider<TimetableDispatcher> dispatcherProvider,
      Provider<TimetableActionCreator> actionCreatorProvider,
      Provider<ProgramTimeUseCase> programTimeUseCaseProvider) {
    return new TimetableStore_Factory(dispatcherProvider, actionCreatorProvider, programTimeUseCaseProvider);
  }

  public static TimetableStore newInstance(TimetableDispatcher dispatcher,
      TimetableActionCreator actionCreator, ProgramTimeUseCase ptuc) {
    return new TimetableStore(dispatcher, actionCreator, ptuc);
  }
}

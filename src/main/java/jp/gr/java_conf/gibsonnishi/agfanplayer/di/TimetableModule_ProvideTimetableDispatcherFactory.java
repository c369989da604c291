/*
 * Supplies a TimetableDispatcher from TimetableModule.provideTimetableDispatcher, a method without
 * parameters, so the module is the only state this factory keeps. get() forwards to the static
 * method. Every request therefore calls the module again, and any sharing of one dispatcher has to
 * come from the module or the component.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimetableModule_ProvideTimetableDispatcherFactory implements Factory<TimetableDispatcher> {
  private final TimetableModule module;

  public TimetableModule_ProvideTimetableDispatcherFactory(TimetableModule module) {
    this.module = module;
  }

  public static TimetableModule_ProvideTimetableDispatcherFactory create(TimetableModule module) {
    return new TimetableModule_ProvideTimetableDispatcherFactory(module);
  }

  public static TimetableDispatcher provideTimetableDispatcher(TimetableModule instance) {
    // A null from the module is turned into an exception, so callers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimetableDispatcher());
  }

  @Override
  public TimetableDispatcher get() {
    return provideTimetableDispatcher(module);
  }
}

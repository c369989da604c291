/*
 * Supplies a ProgramDispatcher via ProgramModule.provideProgramDispatcher, which takes no
 * arguments, leaving the module as the only stored state. get() routes through the static method,
 * so both paths call the module once per request and nothing is cached here.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramModule_ProvideProgramDispatcherFactory implements Factory<ProgramDispatcher> {
  private final ProgramModule module;

  public ProgramModule_ProvideProgramDispatcherFactory(ProgramModule module) {
    this.module = module;
  }

  public static ProgramModule_ProvideProgramDispatcherFactory create(ProgramModule module) {
    return new ProgramModule_ProvideProgramDispatcherFactory(module);
  }

  public static ProgramDispatcher provideProgramDispatcher(ProgramModule instance) {
    // A null from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramDispatcher());
  }

  @Override
  public ProgramDispatcher get() {
    return provideProgramDispatcher(module);
  }
}

/*
 * Supplies a ProgramNotificationDispatcher from
 * ProgramNotificationModule.provideProgramNotificationDispatcher, a method with no parameters. The
 * component calls create with the module. get() then forwards to the static provide method, which
 * callers holding the module can also invoke directly. Each request reaches the module again,
 * since this class stores no result.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramNotificationModule_ProvideProgramNotificationDispatcherFactory implements Factory<ProgramNotificationDispatcher> {
  private final ProgramNotificationModule module;

  public ProgramNotificationModule_ProvideProgramNotificationDispatcherFactory(
      ProgramNotificationModule module) {
    this.module = module;
  }

  public static ProgramNotificationModule_ProvideProgramNotificationDispatcherFactory create(
      ProgramNotificationModule module) {
    return new ProgramNotificationModule_ProvideProgramNotificationDispatcherFactory(module);
  }

  public static ProgramNotificationDispatcher provideProgramNotificationDispatcher(
      ProgramNotificationModule instance) {
    // Throws rather than returning null, so the dispatcher is never missing at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramNotificationDispatcher());
  }

  @Override
  public ProgramNotificationDispatcher get() {
    return provideProgramNotificationDispatcher(module);
  }
}

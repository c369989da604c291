/*
 * Supplies a TermsOfUseDispatcher by calling TermsOfUseModule.provideTermsOfUseDispatcher, which
 * takes no inputs. The component obtains this factory from create. Both get() and the static
 * method lead to the same single module call, so nothing is cached here and each request asks the
 * module again.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsOfUseModule_ProvideTermsOfUseDispatcherFactory implements Factory<TermsOfUseDispatcher> {
  private final TermsOfUseModule module;

  public TermsOfUseModule_ProvideTermsOfUseDispatcherFactory(TermsOfUseModule module) {
    this.module = module;
  }

  public static TermsOfUseModule_ProvideTermsOfUseDispatcherFactory create(TermsOfUseModule module) {
    return new TermsOfUseModule_ProvideTermsOfUseDispatcherFactory(module);
  }

  public static TermsOfUseDispatcher provideTermsOfUseDispatcher(TermsOfUseModule instance) {
    // A null result throws here, so injection of the dispatcher fails at once rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideTermsOfUseDispatcher());
  }

  @Override
  public TermsOfUseDispatcher get() {
    return provideTermsOfUseDispatcher(module);
  }
}

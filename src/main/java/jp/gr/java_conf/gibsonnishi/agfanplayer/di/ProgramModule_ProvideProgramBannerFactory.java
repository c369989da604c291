/*
 * Supplies a ProgramBanner by passing the ProgramActivity under injection to
 * ProgramModule.provideProgramBanner. create stores the module and an activity provider. get()
 * resolves the activity only when a banner is requested and then defers to the static method,
 * which callers that hold both objects may also call directly.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.ProgramBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramModule_ProvideProgramBannerFactory implements Factory<ProgramBanner> {
  private final ProgramModule module;

  /**
   * Queried on each get() and not in the constructor.
   */
  private final Provider<ProgramActivity> activityProvider;

  public ProgramModule_ProvideProgramBannerFactory(ProgramModule module,
      Provider<ProgramActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProgramModule_ProvideProgramBannerFactory create(ProgramModule module,
      Provider<ProgramActivity> activityProvider) {
    return new ProgramModule_ProvideProgramBannerFactory(module, activityProvider);
  }

  public static ProgramBanner provideProgramBanner(ProgramModule instance,
      ProgramActivity activity) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProgramBanner(activity));
  }

  @Override
  public ProgramBanner get() {
    // A new module call is made for each request, because no banner is cached here.
    return provideProgramBanner(module, activityProvider.get());
  }
}

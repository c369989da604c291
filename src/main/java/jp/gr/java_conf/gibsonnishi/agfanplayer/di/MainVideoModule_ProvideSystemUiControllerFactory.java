/*
 * Supplies a SystemUiController for the video screen. get() obtains the MainVideoActivity from its
 * provider and passes it to MainVideoModule.provideSystemUiController, requiring a non-null
 * result. Nothing is stored, so each get() repeats the activity lookup and the module call.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainVideoModule_ProvideSystemUiControllerFactory implements Factory<SystemUiController> {
  private final MainVideoModule module;

  /**
   * Keeping a provider defers the activity lookup until get() is called.
   */
  private final Provider<MainVideoActivity> activityProvider;

  public MainVideoModule_ProvideSystemUiControllerFactory(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static MainVideoModule_ProvideSystemUiControllerFactory create(MainVideoModule module,
      Provider<MainVideoActivity> activityProvider) {
    return new MainVideoModule_ProvideSystemUiControllerFactory(module, activityProvider);
  }

  /**
   * Lets a caller supply the activity directly; a null from the module raises
   * NullPointerException.
   */
  public static SystemUiController provideSystemUiController(MainVideoModule instance,
      MainVideoActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemUiController(activity));
  }

  @Override
  public SystemUiController get() {
    return provideSystemUiController(module, activityProvider.get());
  }
}

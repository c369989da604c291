/*
 * Creates PlayerUseCase objects from providers of a Context, a NetworkConnectionCompat, an
 * ActiveActivityManager and an ActiveTime. The factory keeps only the providers; each get resolves
 * them and calls newInstance, which invokes the PlayerUseCase constructor, so every call returns a
 * distinct use case.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveTime;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerUseCase_Factory implements Factory<PlayerUseCase> {
  private final Provider<Context> contextProvider;

  // NetworkConnectionCompat is also taken by InformationUseCase's factory; whether the two share
  // one instance is decided by the providers supplied, not here.
  private final Provider<NetworkConnectionCompat> networkConnectionCompatProvider;

  private final Provider<ActiveActivityManager> activeActivityManagerProvider;

  // Supplies the ActiveTime passed as the constructor's last argument.
  private final Provider<ActiveTime> activeTimeProvider;

  public PlayerUseCase_Factory(Provider<Context> contextProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider,
      Provider<ActiveTime> activeTimeProvider) {
    this.contextProvider = contextProvider;
    this.networkConnectionCompatProvider = networkConnectionCompatProvider;
    this.activeActivityManagerProvider = activeActivityManagerProvider;
    this.activeTimeProvider = activeTimeProvider;
  }

  @Override
  public PlayerUseCase get() {
    // Each call pulls one value from every provider, so a provider that creates a value on each
    // request gives each PlayerUseCase new collaborators.
    return newInstance(contextProvider.get(), networkConnectionCompatProvider.get(), activeActivityManagerProvider.get(), activeTimeProvider.get());
  }

  public static PlayerUseCase_Factory create(Provider<Context> contextProvider,
      Provider<NetworkConnectionCompat> networkConnectionCompatProvider,
      Provider<ActiveActivityManager> activeActivityManagerProvider,
      Provider<ActiveTime> activeTimeProvider) {
    return new PlayerUseCase_Factory(contextProvider, networkConnectionCompatProvider, activeActivityManagerProvider, activeTimeProvider);
  }

  // Lets callers construct a PlayerUseCase directly when they already hold all four values.
  public static PlayerUseCase newInstance(Context context,
      NetworkConnectionCompat networkConnectionCompat,
      ActiveActivityManager activeActivityManager, ActiveTime activeTime) {
    return new PlayerUseCase(context, networkConnectionCompat, activeActivityManager, activeTime);
  }
}

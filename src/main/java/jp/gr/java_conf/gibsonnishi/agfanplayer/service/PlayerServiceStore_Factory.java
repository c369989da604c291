/*
 * Creates PlayerServiceStore objects from three providers: the action creator, the dispatcher and
 * the auto-off timer scheduler. On every call, get resolves all three in that order and hands them
 * to newInstance. PlayerServiceActionCreator also takes a dispatcher. The store and its action
 * creator therefore see the same dispatcher only if the dispatcher provider returns a shared
 * instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PlayerServiceStore_Factory implements Factory<PlayerServiceStore> {
  private final Provider<PlayerServiceActionCreator> actionCreatorProvider;

  private final Provider<PlayerServiceDispatcher> dispatcherProvider;

  private final Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider;

  public PlayerServiceStore_Factory(Provider<PlayerServiceActionCreator> actionCreatorProvider,
      Provider<PlayerServiceDispatcher> dispatcherProvider,
      Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider) {
    this.actionCreatorProvider = actionCreatorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.autoOffTimerSchedulerProvider = autoOffTimerSchedulerProvider;
  }

  @Override
  public PlayerServiceStore get() {
    // Resolving actionCreatorProvider first also resolves that creator's own nine dependencies
    // before the dispatcher and scheduler are fetched here.
    return newInstance(actionCreatorProvider.get(), dispatcherProvider.get(), autoOffTimerSchedulerProvider.get());
  }

  public static PlayerServiceStore_Factory create(
      Provider<PlayerServiceActionCreator> actionCreatorProvider,
      Provider<PlayerServiceDispatcher> dispatcherProvider,
      Provider<AutoOffTimerScheduler> autoOffTimerSchedulerProvider) {
    return new PlayerServiceStore_Factory(actionCreatorProvider, dispatcherProvider, autoOffTimerSchedulerProvider);
  }

  /**
   * Arguments are forwarded by position to the PlayerServiceStore constructor, so both orders must
   * match.
   */
  public static PlayerServiceStore newInstance(PlayerServiceActionCreator actionCreator,
      PlayerServiceDispatcher dispatcher, AutoOffTimerScheduler autoOffTimerScheduler) {
    return new PlayerServiceStore(actionCreator, dispatcher, autoOffTimerScheduler);
  }
}

/*
 * Builds TimerStore objects by pulling a dispatcher and an action creator from two providers on
 * each get and handing them to the constructor. newInstance does the same from objects already in
 * hand.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimerStore_Factory implements Factory<TimerStore> {
  private final Provider<TimerDispatcher> dispatcherProvider;

  private final Provider<TimerActionCreator> actionCreatorProvider;

  public TimerStore_Factory(Provider<TimerDispatcher> dispatcherProvider,
      Provider<TimerActionCreator> actionCreatorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
  }

  @Override
  public TimerStore get() {
    // The dispatcher is fetched before the action creator, whose own factory also draws a
    // TimerDispatcher. The store and its creator hold the same dispatcher only when that
    // dispatcher provider returns a shared instance.
    return new TimerStore(dispatcherProvider.get(), actionCreatorProvider.get());
  }

  public static TimerStore_Factory create(
      Provider<TimerDispatcher> dispatcherProvider,
      Provider<TimerActionCreator> actionCreatorProvider) {
    return new TimerStore_Factory(dispatcherProvider, actionCreatorProvider);
  }

  /** Proxies {@link TimerStore#TimerStore(TimerDispatcher, TimerActionCreator)}. */
  public static TimerStore newInstance(TimerDispatcher dispatcher,
      TimerActionCreator actionCreator) {
    return new TimerStore(dispatcher, actionCreator);
  }
}

/*
 * Builds SettingStore instances from providers for the dispatcher, the action creator and the
 * setting use case. Only the providers are stored at construction. Each get reads each provider
 * once, in field order, and passes the values to newInstance, which calls the SettingStore
 * constructor.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SettingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingStore_Factory implements Factory<SettingStore> {
  private final Provider<SettingDispatcher> dispatcherProvider;

  private final Provider<SettingActionCreator> actionCreatorProvider;

  private final Provider<SettingUseCase> settingUseCaseProvider;

  public SettingStore_Factory(Provider<SettingDispatcher> dispatcherProvider,
      Provider<SettingActionCreator> actionCreatorProvider,
      Provider<SettingUseCase> settingUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.actionCreatorProvider = actionCreatorProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  @Override
  public SettingStore get() {
    return newInstance(dispatcherProvider.get(), actionCreatorProvider.get(), settingUseCaseProvider.get());
  }

  public static SettingStore_Factory create(Provider<SettingDispatcher> dispatcherProvider,
      Provider<SettingActionCreator> actionCreatorProvider,
      Provider<SettingUseCase> settingUseCaseProvider) {
    return new SettingStore_Factory(dispatcherProvider, actionCreatorProvider, settingUseCaseProvider);
  }

  /**
   * Takes ready values instead of providers. The argument order matches both the SettingStore
   * constructor and the order get uses.
   */
  public static SettingStore newInstance(SettingDispatcher dispatcher,
      SettingActionCreator actionCreator, SettingUseCase suc) {
    return new SettingStore(dispatcher, actionCreator, suc);
  }
}

/*
 * Holds the static setters that Dagger's component uses to fill the App's injected fields, one
 * field per method, each a plain assignment. App itself reads these fields, for example
 * App.get(context).autoOffTimerScheduler.get() in the timer helpers. Plain instances are fixed
 * once they are set. A Provider is asked again on each get() and returns whatever its binding's
 * scope yields. A dagger.Lazy creates its value on the first get() and returns that same value
 * afterwards.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.RewardRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.TimerRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * QualifierMetadata carries no values because none of the injected fields has a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class App_MembersInjector {
  public static void injectWorkerInjector(App instance,
      DispatchingAndroidInjector<Object> workerInjector) {
    instance.workerInjector = workerInjector;
  }

  public static void injectAppStateRepository(App instance,
      AppStateRepository appStateRepository) {
    instance.appStateRepository = appStateRepository;
  }

  public static void injectSettingsRepository(App instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectThemeRepository(App instance, ThemeRepository themeRepository) {
    instance.themeRepository = themeRepository;
  }

  public static void injectTimerRepository(App instance, TimerRepository timerRepository) {
    instance.timerRepository = timerRepository;
  }

  public static void injectRewardRepository(App instance, RewardRepository rewardRepository) {
    instance.rewardRepository = rewardRepository;
  }

  public static void injectActiveActivityManager(App instance,
      ActiveActivityManager activeActivityManager) {
    instance.activeActivityManager = activeActivityManager;
  }

  public static void injectOkHttpClient(App instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  /**
   * The scheduler is held as a Provider, so callers resolve it at each use instead of once at
   * startup.
   */
  public static void injectAutoOffTimerScheduler(App instance,
      Provider<AutoOffTimerScheduler> autoOffTimerScheduler) {
    instance.autoOffTimerScheduler = autoOffTimerScheduler;
  }

  public static void injectProgramNotificationScheduler(App instance,
      Provider<ProgramNotificationScheduler> programNotificationScheduler) {
    instance.programNotificationScheduler = programNotificationScheduler;
  }

  public static void injectNetworkConnectionCompat(App instance,
      Provider<NetworkConnectionCompat> networkConnectionCompat) {
    instance.networkConnectionCompat = networkConnectionCompat;
  }

  /**
   * As a Lazy, the player use case is built only on its first get(), and that instance is then
   * kept.
   */
  public static void injectPlayerUseCaseLazy(App instance, dagger.Lazy<PlayerUseCase> playerUseCaseLazy) {
    instance.playerUseCaseLazy = playerUseCaseLazy;
  }

  public static void injectInformationUseCaseLazy(App instance,
      dagger.Lazy<InformationUseCase> informationUseCaseLazy) {
    // Each setter in this class must run before the App reads the matching field, or the field
    // stays null.
    instance.informationUseCaseLazy = informationUseCaseLazy;
  }
}

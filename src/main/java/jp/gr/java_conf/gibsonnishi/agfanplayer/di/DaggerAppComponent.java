package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.app.Application;

import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Callers reach the component only through builder(); the implementation stays private, so the
 * AppComponent interface is the whole public surface.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected here, when the builder method is called, rather than later
      // in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // This throws IllegalStateException if application() was never called, so build() cannot
      // produce a component without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponentImpl(application);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private Provider applicationProvider;

    private final AppComponentImpl appComponentImpl = this;

    private Provider bootActivitySubcomponentFactoryProvider;

    private Provider playerServiceSubcomponentFactoryProvider;

    private Provider browserActivitySubcomponentFactoryProvider;

    private Provider deniedExactAlarmActivitySubcomponentFactoryProvider;

    private Provider mainVideoActivitySubcomponentFactoryProvider;

    private Provider nonWindowAutoCloseActivitySubcomponentFactoryProvider;

    private Provider nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider;

    private Provider programNotificationActivitySubcomponentFactoryProvider;

    private Provider programActivitySubcomponentFactoryProvider;

    private Provider rewardedActivitySubcomponentFactoryProvider;

    private Provider settingActivitySubcomponentFactoryProvider;

    private Provider termsOfUseActivitySubcomponentFactoryProvider;

    private Provider themeActivitySubcomponentFactoryProvider;

    private Provider videoPlayerFragmentSubcomponentFactoryProvider;

    private Provider timetableFragmentSubcomponentFactoryProvider;

    private Provider programScheduleWorkerSubcomponentFactoryProvider;

    private Provider autoOffTimerWorkerSubcomponentFactoryProvider;

    private Provider notificationSendWorkerSubcomponentFactoryProvider;

    private Provider notificationEditFragmentSubcomponentFactoryProvider;

    private Provider provideResourceProvider;

    private Provider providePlayerServiceStarterProvider;

    private Provider provideRewardManagerProvider;

    private Provider batteryOptimizationProvider;

    private Provider networkConnectionCompatProvider;

    private Provider provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider;

    private Provider provideRewardRepositoryProvider;

    private Provider provideRetrofitServerProvider;

    private Provider provideOkHttpClientProvider;

    private Provider provideApiServiceProvider;

    private Provider appStateRepositoryProvider;

    private Provider provideSaveScreenProvider;

    private Provider timerRepositoryProvider;

    private Provider activeTimeProvider;

    private Provider notificationScheduleRepositoryProvider;

    private Provider programRepositoryProvider;

    private Provider webDataRepositoryProvider;

    private Provider localDataRepositoryProvider;

    private Provider provideSettingsRepositoryProvider;

    private Provider provideThemeRepositoryProvider;

    private Provider provideSettingUseCaseProvider;

    private Provider playerUseCaseProvider;

    private Provider programTimeUseCaseProvider;

    private Provider informationUseCaseProvider;

    private Provider versionUseCaseProvider;

    private Provider autoOffTimerSchedulerProvider;

    private Provider programNotificationSchedulerProvider;

    private Provider programNotificationExecutorProvider;

    private Provider programNotificationEditProvider;

    private Provider provideHtmlHelperProvider;

    private Provider activeActivityManagerProvider;

    private Provider provideLicenseManagerProvider;

    private Provider provideAppCalenderProvider;

    private AppComponentImpl(Application applicationParam) {
      // All Provider fields are assigned in initialize() before any injector is created. The
      // private constructor means Builder.build() is the only way to obtain an instance.
      initialize(applicationParam);
    }

    /**
     * Each call returns a new injector and nothing is cached. The empty second map means no
     * string-keyed factories are registered, so lookups use only the class-keyed map.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfCoroutineWorker(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * This takes the same factory map and empty string-keyed map as the CoroutineWorker injector,
     * so both resolve the same set of factories.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

  }
}

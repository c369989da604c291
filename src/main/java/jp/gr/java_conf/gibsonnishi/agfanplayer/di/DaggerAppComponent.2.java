package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.LocalDataRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.NotificationScheduleRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ProgramRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.TimerRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.BatteryOptimization_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationEdit_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationExecutor_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramTimeUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.VersionUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveTime_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker;

/**
 * Holds the application-wide component and the factories for its per-worker subcomponents. Every
 * nested type is private, so the graph is reached only through the AppComponent interface.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Opens a subcomponent for one NotificationSendWorker instance. The subcomponent reuses the
   * parent's providers through appComponentImpl, so app-level singletons are shared, not rebuilt.
   */
  private static final class NotificationSendWorkerSubcomponentFactory implements WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationSendWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Returns a new subcomponent on every call, so two workers never share one. Only the app-level
     * objects they pull through appComponentImpl are common.
     */
    @Override
    public WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent create(NotificationSendWorker instance) {
      // A null worker fails here with an exception, before any subcomponent exists, instead of
      // later at injection time.
      Preconditions.checkNotNull(instance);
      return new NotificationSendWorkerSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Same pattern as the notification worker factory, for ProgramScheduleWorker. Each create call
   * yields a separate subcomponent bound to that one worker.
   */
  private static final class ProgramScheduleWorkerSubcomponentFactory implements WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProgramScheduleWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent create(ProgramScheduleWorker instance) {
      // A null worker is rejected before the subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new ProgramScheduleWorkerSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The single object graph for the process. Fields wrapped in DoubleCheck hold one instance each
   * for this component's lifetime. The rest hand back whatever their factory gives on each get().
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to every subcomponent factory, so they resolve shared bindings from
     * this same component and never from a new one.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * All providers are raw types and stay null until initialize runs. Nothing may call get() on
     * them before that.
     */
    private Provider nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider;

    private Provider activeActivityManagerProvider;

    private Provider provideOkHttpClientProvider;

    private Provider applicationProvider;

    private Provider appStateRepositoryProvider;

    private Provider notificationEditFragmentSubcomponentFactoryProvider;

    private Provider playerServiceSubcomponentFactoryProvider;

    private Provider autoOffTimerWorkerSubcomponentFactoryProvider;

    private Provider programScheduleWorkerSubcomponentFactoryProvider;

    private Provider notificationSendWorkerSubcomponentFactoryProvider;

    private Provider bootActivitySubcomponentFactoryProvider;

    private Provider termsOfUseActivitySubcomponentFactoryProvider;

    private Provider mainVideoActivitySubcomponentFactoryProvider;

    private Provider programActivitySubcomponentFactoryProvider;

    private Provider settingActivitySubcomponentFactoryProvider;

    private Provider programNotificationActivitySubcomponentFactoryProvider;

    private Provider browserActivitySubcomponentFactoryProvider;

    private Provider provideSettingsRepositoryProvider;

    private Provider provideThemeRepositoryProvider;

    private Provider timerRepositoryProvider;

    private Provider provideRewardRepositoryProvider;

    private Provider networkConnectionCompatProvider;

    private Provider provideRewardManagerProvider;

    private Provider provideLicenseManagerProvider;

    private Provider provideResourceProvider;

    private Provider versionUseCaseProvider;

    private Provider batteryOptimizationProvider;

    private Provider provideRetrofitServerProvider;

    private Provider provideApiServiceProvider;

    private Provider webDataRepositoryProvider;

    private Provider provideAppCalenderProvider;

    private Provider autoOffTimerSchedulerProvider;

    private Provider provideHtmlHelperProvider;

    private Provider informationUseCaseProvider;

    private Provider provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider;

    private Provider programRepositoryProvider;

    private Provider localDataRepositoryProvider;

    private Provider programTimeUseCaseProvider;

    private Provider notificationScheduleRepositoryProvider;

    private Provider programNotificationExecutorProvider;

    private Provider programNotificationSchedulerProvider;

    private Provider provideSettingUseCaseProvider;

    private Provider programNotificationEditProvider;

    private Provider providePlayerServiceStarterProvider;

    private Provider provideSaveScreenProvider;

    private Provider activeTimeProvider;

    private Provider playerUseCaseProvider;

    private Provider rewardedActivitySubcomponentFactoryProvider;

    private Provider deniedExactAlarmActivitySubcomponentFactoryProvider;

    private Provider nonWindowAutoCloseActivitySubcomponentFactoryProvider;

    private Provider videoPlayerFragmentSubcomponentFactoryProvider;

    private Provider timetableFragmentSubcomponentFactoryProvider;

    private Provider themeActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final Application applicationParam) {
      // These anonymous providers read appComponentImpl only when get() is called, so their place
      // in this method does not matter. They are not memoized: each get() returns a fresh
      // subcomponent factory.
      this.nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeNonWindowStartTimeNotificationActivity$ag_fan_player_3_2_0_6_release.NonWindowStartTimeNotificationActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeNonWindowStartTimeNotificationActivity$ag_fan_player_3_2_0_6_release.NonWindowStartTimeNotificationActivitySubcomponent.Factory get() {
          return new NonWindowStartTimeNotificationActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.bootActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeBootActivity$ag_fan_player_3_2_0_6_release.BootActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeBootActivity$ag_fan_player_3_2_0_6_release.BootActivitySubcomponent.Factory get() {
          return new BootActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.termsOfUseActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeTermsOfUseActivity$ag_fan_player_3_2_0_6_release.TermsOfUseActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeTermsOfUseActivity$ag_fan_player_3_2_0_6_release.TermsOfUseActivitySubcomponent.Factory get() {
          return new TermsOfUseActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.mainVideoActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeMainTestActivity$ag_fan_player_3_2_0_6_release.MainVideoActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeMainTestActivity$ag_fan_player_3_2_0_6_release.MainVideoActivitySubcomponent.Factory get() {
          return new MainVideoActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.programActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeProgramActivity$ag_fan_player_3_2_0_6_release.ProgramActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeProgramActivity$ag_fan_player_3_2_0_6_release.ProgramActivitySubcomponent.Factory get() {
          return new ProgramActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.settingActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeSettingActivity$ag_fan_player_3_2_0_6_release.SettingActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeSettingActivity$ag_fan_player_3_2_0_6_release.SettingActivitySubcomponent.Factory get() {
          return new SettingActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.programNotificationActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeProgramNotificationActivity$ag_fan_player_3_2_0_6_release.ProgramNotificationActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeProgramNotificationActivity$ag_fan_player_3_2_0_6_release.ProgramNotificationActivitySubcomponent.Factory get() {
          return new ProgramNotificationActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.browserActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release.BrowserActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release.BrowserActivitySubcomponent.Factory get() {
          return new BrowserActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.nonWindowAutoCloseActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release.NonWindowAutoCloseActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release.NonWindowAutoCloseActivitySubcomponent.Factory get() {
          return new NonWindowAutoCloseActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.themeActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeThemeActivity$ag_fan_player_3_2_0_6_release.ThemeActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeThemeActivity$ag_fan_player_3_2_0_6_release.ThemeActivitySubcomponent.Factory get() {
          return new ThemeActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.timetableFragmentSubcomponentFactoryProvider = new Provider<UiModule_ContributeTimetableFragmentModule$ag_fan_player_3_2_0_6_release.TimetableFragmentSubcomponent.Factory>() {
        @Override
        public UiModule_ContributeTimetableFragmentModule$ag_fan_player_3_2_0_6_release.TimetableFragmentSubcomponent.Factory get() {
          return new TimetableFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.rewardedActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release.RewardedActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release.RewardedActivitySubcomponent.Factory get() {
          return new RewardedActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.deniedExactAlarmActivitySubcomponentFactoryProvider = new Provider<UiModule_ContributeDeniedExactAlarmActivity$ag_fan_player_3_2_0_6_release.DeniedExactAlarmActivitySubcomponent.Factory>() {
        @Override
        public UiModule_ContributeDeniedExactAlarmActivity$ag_fan_player_3_2_0_6_release.DeniedExactAlarmActivitySubcomponent.Factory get() {
          return new DeniedExactAlarmActivitySubcomponentFactory(appComponentImpl);
        }
      };

      this.videoPlayerFragmentSubcomponentFactoryProvider = new Provider<UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release.VideoPlayerFragmentSubcomponent.Factory>() {
        @Override
        public UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release.VideoPlayerFragmentSubcomponent.Factory get() {
          return new VideoPlayerFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.notificationEditFragmentSubcomponentFactoryProvider = new Provider<UiModule_ContributeNotificationEditFragmentModule$ag_fan_player_3_2_0_6_release.NotificationEditFragmentSubcomponent.Factory>() {
        @Override
        public UiModule_ContributeNotificationEditFragmentModule$ag_fan_player_3_2_0_6_release.NotificationEditFragmentSubcomponent.Factory get() {
          return new NotificationEditFragmentSubcomponentFactory(appComponentImpl);
        }
      };

      this.playerServiceSubcomponentFactoryProvider = new Provider<ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent.Factory get() {
          return new PlayerServiceSubcomponentFactory(appComponentImpl);
        }
      };

      this.autoOffTimerWorkerSubcomponentFactoryProvider = new Provider<WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release.AutoOffTimerWorkerSubcomponent.Factory>() {
        @Override
        public WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release.AutoOffTimerWorkerSubcomponent.Factory get(
            ) {
          return new AutoOffTimerWorkerSubcomponentFactory(appComponentImpl);
        }
      };

      this.programScheduleWorkerSubcomponentFactoryProvider = new Provider<WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent.Factory>() {
        @Override
        public WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent.Factory get(
            ) {
          return new ProgramScheduleWorkerSubcomponentFactory(appComponentImpl);
        }
      };

      this.notificationSendWorkerSubcomponentFactoryProvider = new Provider<WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent.Factory>() {
        @Override
        public WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent.Factory get(
            ) {
          return new NotificationSendWorkerSubcomponentFactory(appComponentImpl);
        }
      };

      this.activeActivityManagerProvider = DoubleCheck.provider(ActiveActivityManager_Factory.create());

      // The HTTP client has no inputs and is created once on first use. Retrofit below is built on
      // this one instance.
      this.provideOkHttpClientProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideOkHttpClientFactory.create());

      this.applicationProvider = InstanceFactory.create(applicationParam);

      // From here on, each DoubleCheck provider runs its factory at most once, on first get(),
      // under a lock. After that it returns the cached value, and concurrent first calls still see
      // one instance.
      this.appStateRepositoryProvider = DoubleCheck.provider((Provider) AppStateRepository_Factory.create(applicationProvider));

      this.provideSettingsRepositoryProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideSettingsRepositoryFactory.create(applicationProvider));

      this.provideThemeRepositoryProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideThemeRepositoryFactory.create(applicationProvider));

      this.timerRepositoryProvider = DoubleCheck.provider((Provider) TimerRepository_Factory.create(applicationProvider));

      this.provideRewardRepositoryProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideRewardRepositoryFactory.create(applicationProvider));

      this.networkConnectionCompatProvider = DoubleCheck.provider((Provider) NetworkConnectionCompat_Factory.create(applicationProvider));

      this.provideRewardManagerProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideRewardManagerFactory.create(applicationProvider, provideRewardRepositoryProvider));

      this.provideLicenseManagerProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideLicenseManagerFactory.create(applicationProvider, provideRewardManagerProvider));

      this.provideResourceProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideResourceProviderFactory.create(applicationProvider));

      this.versionUseCaseProvider = DoubleCheck.provider((Provider) VersionUseCase_Factory.create(applicationProvider, appStateRepositoryProvider));

      this.batteryOptimizationProvider = DoubleCheck.provider((Provider) BatteryOptimization_Factory.create(applicationProvider, appStateRepositoryProvider));

      // The chain OkHttp client, then Retrofit, then the API service, then the web repository is
      // built in dependency order. Moving any link above its input would pass a null provider.
      this.provideRetrofitServerProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideRetrofitServerFactory.create(provideOkHttpClientProvider));

      this.provideApiServiceProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideApiServiceFactory.create(provideRetrofitServerProvider));

      // Not wrapped in DoubleCheck, so nothing here caches it. AutoOffTimerScheduler,
      // InformationUseCase and ProgramTimeUseCase each call get() through their own reference.
      // Each of those consumers is memoized itself, so each asks for a WebDataRepository once.
      this.webDataRepositoryProvider = (Provider) WebDataRepository_Factory.create(provideApiServiceProvider);

      // One calendar instance is shared by the timer scheduler, LocalDataRepository and
      // ProgramTimeUseCase.
      this.provideAppCalenderProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideAppCalenderFactory.create());

      this.autoOffTimerSchedulerProvider = DoubleCheck.provider((Provider) AutoOffTimerScheduler_Factory.create(applicationProvider, timerRepositoryProvider, webDataRepositoryProvider, provideAppCalenderProvider));

      this.provideHtmlHelperProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideHtmlHelperFactory.create(applicationProvider));

      this.informationUseCaseProvider = DoubleCheck.provider((Provider) InformationUseCase_Factory.create(webDataRepositoryProvider, provideResourceProvider, networkConnectionCompatProvider, provideHtmlHelperProvider));

      // The database is memoized, so ProgramRepository and NotificationScheduleRepository work
      // against the same database object. It must be assigned before both of them.
      this.provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideAppDatabase$ag_fan_player_3_2_0_6_releaseFactory.create(applicationProvider));

      this.programRepositoryProvider = DoubleCheck.provider((Provider) ProgramRepository_Factory.create(provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider));

      this.localDataRepositoryProvider = (Provider) LocalDataRepository_Factory.create(applicationProvider, provideAppCalenderProvider);

      this.programTimeUseCaseProvider = DoubleCheck.provider((Provider) ProgramTimeUseCase_Factory.create(webDataRepositoryProvider, programRepositoryProvider, localDataRepositoryProvider, provideHtmlHelperProvider, provideAppCalenderProvider));

      this.notificationScheduleRepositoryProvider = DoubleCheck.provider((Provider) NotificationScheduleRepository_Factory.create(provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider));

      this.programNotificationExecutorProvider = DoubleCheck.provider((Provider) ProgramNotificationExecutor_Factory.create(applicationProvider, provideResourceProvider, activeActivityManagerProvider));

      this.programNotificationSchedulerProvider = DoubleCheck.provider(ProgramNotificationScheduler_Factory.create(applicationProvider, provideLicenseManagerProvider, notificationScheduleRepositoryProvider, programNotificationExecutorProvider, provideResourceProvider, provideThemeRepositoryProvider));

      this.provideSettingUseCaseProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideSettingUseCaseFactory.create(applicationProvider, provideSettingsRepositoryProvider, provideResourceProvider));

      // Shares the license manager and notification schedule repository instances with the
      // scheduler above. Both therefore see the same license state and stored schedules.
      this.programNotificationEditProvider = DoubleCheck.provider((Provider) ProgramNotificationEdit_Factory.create(applicationProvider, provideLicenseManagerProvider, notificationScheduleRepositoryProvider, provideResourceProvider));

      this.providePlayerServiceStarterProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvidePlayerServiceStarterFactory.create(applicationProvider));

      this.provideSaveScreenProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideSaveScreenFactory.create(applicationProvider));

      // ActiveTime has no inputs. Being memoized, the instance PlayerUseCase receives is the one
      // any other consumer of this provider would receive.
      this.activeTimeProvider = DoubleCheck.provider(ActiveTime_Factory.create());

      this.playerUseCaseProvider = DoubleCheck.provider((Provider) PlayerUseCase_Factory.create(applicationProvider, networkConnectionCompatProvider, activeActivityManagerProvider, activeTimeProvider));

    }
  }
}

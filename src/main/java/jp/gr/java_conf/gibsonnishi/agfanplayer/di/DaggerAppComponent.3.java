package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import androidx.core.app.NotificationManagerCompat;

import com.google.common.collect.ImmutableMap;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.RewardRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.TimerRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.OverlayWindow;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.OverlayWindow_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SurfaceViewScreenCapture_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker_MembersInjector;
import jp.gr.java_conf.gibsonnishi.flux.di.ViewModelFactory;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Holds one provider per binding. Fields are raw Provider, so every get() result is cast at the
   * point of use. A provider field read before it is assigned is null.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider bootActivitySubcomponentFactoryProvider;

    private Provider termsOfUseActivitySubcomponentFactoryProvider;

    private Provider mainVideoActivitySubcomponentFactoryProvider;

    private Provider activeActivityManagerProvider;

    private Provider programActivitySubcomponentFactoryProvider;

    private Provider settingActivitySubcomponentFactoryProvider;

    private Provider programNotificationActivitySubcomponentFactoryProvider;

    private Provider browserActivitySubcomponentFactoryProvider;

    private Provider nonWindowAutoCloseActivitySubcomponentFactoryProvider;

    private Provider nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider;

    private Provider themeActivitySubcomponentFactoryProvider;

    private Provider timetableFragmentSubcomponentFactoryProvider;

    private Provider rewardedActivitySubcomponentFactoryProvider;

    private Provider deniedExactAlarmActivitySubcomponentFactoryProvider;

    private Provider videoPlayerFragmentSubcomponentFactoryProvider;

    private Provider notificationEditFragmentSubcomponentFactoryProvider;

    private Provider playerServiceSubcomponentFactoryProvider;

    private Provider provideOkHttpClientProvider;

    private Provider appStateRepositoryProvider;

    private Provider provideSettingsRepositoryProvider;

    private Provider provideThemeRepositoryProvider;

    private Provider timerRepositoryProvider;

    private Provider provideRewardRepositoryProvider;

    private Provider autoOffTimerWorkerSubcomponentFactoryProvider;

    private Provider programScheduleWorkerSubcomponentFactoryProvider;

    private Provider notificationSendWorkerSubcomponentFactoryProvider;

    /**
     * Maps each injectable Activity, Fragment, Service and Worker class to the factory for its
     * subcomponent. A class with no entry here has no injector factory in this map. Keys must be
     * distinct, because ImmutableMap.Builder.build() throws IllegalArgumentException on a
     * duplicate key.
     */
    private Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 19 matches the number of put calls. It only presizes the builder, so
      // a wrong count does not change the contents, but it should be kept equal when entries are
      // added.
      return ImmutableMap.builderWithExpectedSize(19).put(BootActivity.class, bootActivitySubcomponentFactoryProvider).put(TermsOfUseActivity.class, termsOfUseActivitySubcomponentFactoryProvider).put(MainVideoActivity.class, mainVideoActivitySubcomponentFactoryProvider).put(ProgramActivity.class, programActivitySubcomponentFactoryProvider).put(SettingActivity.class, settingActivitySubcomponentFactoryProvider).put(ProgramNotificationActivity.class, programNotificationActivitySubcomponentFactoryProvider).put(BrowserActivity.class, browserActivitySubcomponentFactoryProvider).put(NonWindowAutoCloseActivity.class, nonWindowAutoCloseActivitySubcomponentFactoryProvider).put(NonWindowStartTimeNotificationActivity.class, nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider).put(ThemeActivity.class, themeActivitySubcomponentFactoryProvider).put(TimetableFragment.class, timetableFragmentSubcomponentFactoryProvider).put(RewardedActivity.class, rewardedActivitySubcomponentFactoryProvider).put(DeniedExactAlarmActivity.class, deniedExactAlarmActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, videoPlayerFragmentSubcomponentFactoryProvider).put(NotificationEditFragment.class, notificationEditFragmentSubcomponentFactoryProvider).put(PlayerService.class, playerServiceSubcomponentFactoryProvider).put(AutoOffTimerWorker.class, autoOffTimerWorkerSubcomponentFactoryProvider).put(ProgramScheduleWorker.class, programScheduleWorkerSubcomponentFactoryProvider).put(NotificationSendWorker.class, notificationSendWorkerSubcomponentFactoryProvider).build();
    }

    /**
     * Sets only the Android injector. No App-specific fields are set through this overload.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * The Android injector is set first, as for any DaggerApplication. After it come the worker
     * injector and the app-wide objects App keeps.
     */
    private App injectApp(App instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // A separate injector is used for CoroutineWorker instances, alongside the general one set
      // above.
      App_MembersInjector.injectWorkerInjector(instance, dispatchingAndroidInjectorOfCoroutineWorker());
      App_MembersInjector.injectActiveActivityManager(instance, (ActiveActivityManager) activeActivityManagerProvider.get());
      App_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) provideOkHttpClientProvider.get());
      App_MembersInjector.injectAppStateRepository(instance, (AppStateRepository) appStateRepositoryProvider.get());
      App_MembersInjector.injectSettingsRepository(instance, (SettingsRepository) provideSettingsRepositoryProvider.get());
      App_MembersInjector.injectThemeRepository(instance, (ThemeRepository) provideThemeRepositoryProvider.get());
      App_MembersInjector.injectTimerRepository(instance, (TimerRepository) timerRepositoryProvider.get());
      App_MembersInjector.injectRewardRepository(instance, (RewardRepository) provideRewardRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DaggerApplication delegate) {
      injectDaggerApplication(delegate);
    }

    @Override
    public void inject(App instance) {
      injectApp(instance);
    }
  }

  /**
   * A subcomponent is built for one PlayerService instance. Every DoubleCheck provider below
   * therefore yields one object per service injection, not one per app.
   */
  private static final class PlayerServiceSubcomponentImpl
      implements ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent {
    private final PlayerServiceSubcomponentImpl playerServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider arg0Provider;

    private Provider provideServiceDispatcherProvider;

    private Provider playerNotificationUseCaseProvider;

    private Provider providePowerManagerProvider;

    private Provider provideWifiManagerProvider;

    private Provider playerServiceActionCreatorProvider;

    private Provider playerServiceStoreProvider;

    private Provider surfaceViewScreenCaptureProvider;

    private Provider overlayWindowProvider;

    private Provider provideNotificationManagerCompatProvider;

    private PlayerServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        PlayerModule playerModuleParam, PlayerService serviceParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(playerModuleParam, serviceParam);
    }

    /**
     * The order of assignment matters. Each create call receives the current value of the provider
     * fields it is given. Moving a line above the assignment of a provider it uses would hand that
     * factory null.
     */
    private void initialize(final PlayerModule playerModuleParam,
        final PlayerService serviceParam) {
      // This is memoized, so the action creator and the store both receive the same dispatcher
      // instance. That shared instance is what lets actions dispatched by one reach the other.
      this.provideServiceDispatcherProvider = DoubleCheck.provider(PlayerModule_ProvideServiceDispatcherFactory.create(playerModuleParam));
      // This is memoized per service. The same PlayerNotificationUseCase is passed to the action
      // creator below and later injected into the service itself.
      this.playerNotificationUseCaseProvider = DoubleCheck.provider(PlayerNotificationUseCase_Factory.create(appComponentImpl.applicationProvider, appComponentImpl.provideResourceProvider, appComponentImpl.provideThemeRepositoryProvider, appComponentImpl.activeActivityManagerProvider));
      this.providePowerManagerProvider = DoubleCheck.provider(PlayerModule_ProvidePowerManagerFactory.create(playerModuleParam, appComponentImpl.applicationProvider));
      this.provideWifiManagerProvider = DoubleCheck.provider(PlayerModule_ProvideWifiManagerFactory.create(playerModuleParam, appComponentImpl.applicationProvider));
      // A single action creator is kept for the service's lifetime. Every store built from
      // playerServiceStoreProvider shares it.
      this.playerServiceActionCreatorProvider = DoubleCheck.provider(PlayerServiceActionCreator_Factory.create(provideServiceDispatcherProvider, appComponentImpl.playerUseCaseProvider, playerNotificationUseCaseProvider, appComponentImpl.informationUseCaseProvider, providePowerManagerProvider, provideWifiManagerProvider, appComponentImpl.autoOffTimerSchedulerProvider, appComponentImpl.activeActivityManagerProvider, appComponentImpl.provideThemeRepositoryProvider));
      // This is not memoized, so each get() constructs a new PlayerServiceStore. The action
      // creator and dispatcher inside it are still the shared ones.
      this.playerServiceStoreProvider = PlayerServiceStore_Factory.create(playerServiceActionCreatorProvider, provideServiceDispatcherProvider, appComponentImpl.autoOffTimerSchedulerProvider);
      // This is not memoized. It is read only by the memoized OverlayWindow provider below, so in
      // practice one capture object exists per service.
      this.surfaceViewScreenCaptureProvider = SurfaceViewScreenCapture_Factory.create(appComponentImpl.provideSaveScreenProvider);
      this.overlayWindowProvider = DoubleCheck.provider(OverlayWindow_Factory.create(appComponentImpl.applicationProvider, appComponentImpl.provideSettingsRepositoryProvider, surfaceViewScreenCaptureProvider, IntervalTimer_Factory.create()));
      // Wraps the service passed in. InstanceFactory.create rejects a null instance, so the
      // subcomponent cannot be built without a service.
      this.arg0Provider = InstanceFactory.create(serviceParam);
      // The NotificationManagerCompat is obtained from the service instance itself, which is why
      // arg0Provider must be assigned on the line above.
      this.provideNotificationManagerCompatProvider = DoubleCheck.provider(PlayerModule_ProvideNotificationManagerCompatFactory.create(playerModuleParam, arg0Provider));
    }

    /**
     * A new ViewModelFactory is built on every call. It is backed by a map holding only
     * PlayerServiceStore.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(PlayerServiceStore.class, playerServiceStoreProvider);
    }

    /**
     * The service gets both the memoized notification use case and the manager built from itself.
     * The player, activity manager and network helper are taken from the app-level component
     * instead.
     */
    private PlayerService injectPlayerService(PlayerService instance) {
      // The factory is injected rather than a store, so store creation is left to the service.
      PlayerService_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      PlayerService_MembersInjector.injectOverlayWindow(instance, (OverlayWindow) overlayWindowProvider.get());
      PlayerService_MembersInjector.injectNetworkConnectionCompat(instance, (NetworkConnectionCompat) appComponentImpl.networkConnectionCompatProvider.get());
      PlayerService_MembersInjector.injectNotificationUseCase(instance, (PlayerNotificationUseCase) playerNotificationUseCaseProvider.get());
      PlayerService_MembersInjector.injectNotificationManager(instance, (NotificationManagerCompat) provideNotificationManagerCompatProvider.get());
      PlayerService_MembersInjector.injectPlayer(instance, (PlayerUseCase) appComponentImpl.playerUseCaseProvider.get());
      PlayerService_MembersInjector.injectActivityManager(instance, (ActiveActivityManager) appComponentImpl.activeActivityManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(PlayerService service) {
      injectPlayerService(service);
    }
  }

  /**
   * A subcomponent is built for one NotificationEditFragment. Only the dispatcher is memoized,
   * once per fragment injection.
   */
  private static final class NotificationEditFragmentSubcomponentImpl
      implements UiModule_ContributeNotificationEditFragmentModule$ag_fan_player_3_2_0_6_release.NotificationEditFragmentSubcomponent {
    private final NotificationEditFragmentSubcomponentImpl notificationEditFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider provideNotificationEditDispatcherProvider;

    private Provider notificationEditActionCreatorProvider;

    private Provider notificationEditStoreProvider;

    private NotificationEditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationEditModule notificationEditModuleParam,
        NotificationEditFragment notificationEditFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(notificationEditModuleParam, notificationEditFragmentParam);
    }

    private void initialize(final NotificationEditModule notificationEditModuleParam,
        final NotificationEditFragment notificationEditFragmentParam) {
      // One dispatcher per fragment is shared by the action creator and the store built below.
      this.provideNotificationEditDispatcherProvider = DoubleCheck.provider(NotificationEditModule_ProvideNotificationEditDispatcherFactory.create(notificationEditModuleParam));
      // This is not memoized, so each store built from notificationEditStoreProvider gets its own
      // action creator. All of those action creators use the single dispatcher.
      this.notificationEditActionCreatorProvider = NotificationEditActionCreator_Factory.create(provideNotificationEditDispatcherProvider, appComponentImpl.programNotificationEditProvider);
      this.notificationEditStoreProvider = NotificationEditStore_Factory.create(provideNotificationEditDispatcherProvider, notificationEditActionCreatorProvider, appComponentImpl.provideResourceProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Only NotificationEditStore is registered for this fragment.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(NotificationEditStore.class, notificationEditStoreProvider);
    }

    private NotificationEditFragment injectNotificationEditFragment(
        NotificationEditFragment instance) {
      // The fragment's own Android injector is set from the app-level dispatching injector. Child
      // fragments of this fragment are then injected through the same class map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NotificationEditFragment_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(NotificationEditFragment fragment) {
      injectNotificationEditFragment(fragment);
    }
  }

  /**
   * The worker's only dependency is the scheduler taken from the app-level component.
   */
  private static final class AutoOffTimerWorkerSubcomponentImpl
      implements WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release.AutoOffTimerWorkerSubcomponent {
    private final AutoOffTimerWorkerSubcomponentImpl autoOffTimerWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AutoOffTimerWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        AutoOffTimerWorker autoOffTimerWorkerParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private AutoOffTimerWorker injectAutoOffTimerWorker(AutoOffTimerWorker instance) {
      AutoOffTimerWorker_MembersInjector.injectAutoOffTimerScheduler(instance, (AutoOffTimerScheduler) appComponentImpl.autoOffTimerSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(AutoOffTimerWorker autoOffTimerWorker) {
      injectAutoOffTimerWorker(autoOffTimerWorker);
    }
  }

  /**
   * The program notification scheduler is taken from the app-level component.
   * NotificationSendWorker draws on the same provider.
   */
  private static final class ProgramScheduleWorkerSubcomponentImpl
      implements WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent {
    private final ProgramScheduleWorkerSubcomponentImpl programScheduleWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProgramScheduleWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProgramScheduleWorker programScheduleWorkerParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private ProgramScheduleWorker injectProgramScheduleWorker(ProgramScheduleWorker instance) {
      ProgramScheduleWorker_MembersInjector.injectProgramNotificationScheduler(instance, (ProgramNotificationScheduler) appComponentImpl.programNotificationSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgramScheduleWorker programScheduleWorker) {
      injectProgramScheduleWorker(programScheduleWorker);
    }
  }

  /**
   * Uses the same app-level programNotificationSchedulerProvider as ProgramScheduleWorker.
   */
  private static final class NotificationSendWorkerSubcomponentImpl
      implements WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent {
    private final NotificationSendWorkerSubcomponentImpl notificationSendWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NotificationSendWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationSendWorker notificationSendWorkerParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private NotificationSendWorker injectNotificationSendWorker(NotificationSendWorker instance) {
      NotificationSendWorker_MembersInjector.injectProgramNotificationScheduler(instance, (ProgramNotificationScheduler) appComponentImpl.programNotificationSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationSendWorker notificationSendWorker) {
      injectNotificationSendWorker(notificationSendWorker);
    }
  }
}

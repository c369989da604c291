/*
 * Builds the dependency graph that fills the injected members of the application, its activities,
 * fragments, dialogs, player service and background workers. builder() takes the Application, and
 * build() runs AppComponentImpl.initialize, which assigns the app-level providers in dependency
 * order. Each injectable class has a factory that, given a non-null instance, creates a
 * subcomponent. The subcomponent makes its own module object and per-screen providers, such as one
 * dispatcher shared by that screen's action creator and store. It reaches shared objects through
 * its appComponentImpl reference, and factories are looked up at run time in class-keyed
 * DispatchingAndroidInjector maps.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import com.google.common.collect.ImmutableMap;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeVideoAd;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.BannerSet;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.MainBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.ProgramBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.LocalDataRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.NotificationScheduleRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ProgramRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.RewardRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.TimerRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.TimerRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.WebDataRepository_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerServiceStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.NotificationRegistrationFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.NotificationRegistrationFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.SettingBufferFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.SettingBufferFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.SettingOverlaySizeFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.SettingOverlaySizeFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.TopSettingFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.TopSettingFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.base.SettingRadioDaggerFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.base.SettingSwitchDaggerFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.DaggerBottomSheetDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerCancelDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerCancelDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerSettingDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerSettingDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.AutoCloseDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.AutoCloseDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.FinishDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.FinishDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.NotLicenseDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.NotLicenseDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.ProvideDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.ProvideDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.BugInformationDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.BugInformationDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.StartupInformationDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.StartupInformationDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.UpdateDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.UpdateDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.BatteryOptimization_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ContactUs_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.DrawerListUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.OverlayWindow;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.OverlayWindow_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerNotificationUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerServiceStarter;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationEdit_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationExecutor_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramTimeUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.StartupListUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SurfaceViewScreenCapture_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.VersionUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveActivityManager_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ActiveTime_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.OrientationManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ToolbarAnimationManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker_MembersInjector;
import jp.gr.java_conf.gibsonnishi.flux.di.ViewModelFactory;

import okhttp3.OkHttpClient;

/**
 * Callers reach the component only through builder(); the implementation stays private, so the
 * AppComponent interface is the whole public surface.
 *
 * Holds the application-wide component and the factories for its per-worker subcomponents. Every
 * nested type is private, so the graph is reached only through the AppComponent interface.
 *
 * Raw Provider and Map types are used throughout, so the unchecked and rawtypes warnings are
 * silenced at class level, and every value read from a Provider needs an explicit cast.
 *
 * Generated component that wires the app's dependency graph. Its subcomponents and factories
 * inject the members of workers, services, fragments and activities from the shared app component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Each call returns a new, empty Builder. Each build() makes a new AppComponentImpl, so two
  // builds give two separate graphs, each with its own DoubleCheck singletons.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the only required input, the Application, which becomes the root of the graph through
  // applicationProvider. Keeps no other state, so build() may be called again on the same builder
  // and returns a fresh component each time.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until application(...) is called. build() refuses to continue while it is still null.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // Preconditions.checkNotNull throws NullPointerException on a null Application, so the field
      // never holds null once set. Returning this lets the caller chain build() directly.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application when application(...) was never called.
      // The check comes before the constructor, which at once hands the Application to
      // InstanceFactory, so a missing root fails here with a clear message.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The constructor runs initialize, so every app-level provider is assigned when build()
      // returns. No scoped object is created yet, because a DoubleCheck only builds its value on
      // the first get().
      return new AppComponentImpl(application);
    }
  }

  // Returned by notificationSendWorkerSubcomponentFactoryProvider, which makes a new factory on
  // every get(). The factory carries only the app component, which it passes into each
  // subcomponent it creates.
  private static final class NotificationSendWorkerSubcomponentFactory implements WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent.Factory {
    /**
     * The app graph whose programNotificationSchedulerProvider the created subcomponent reads.
     */
    private final AppComponentImpl appComponentImpl;

    private NotificationSendWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent create(NotificationSendWorker instance) {
      // A null worker fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      // A new subcomponent on every call. It keeps no providers of its own, so it can be discarded
      // once inject has run.
      return new NotificationSendWorkerSubcomponentImpl(appComponentImpl, instance);
    }
  }

  // Same shape as the notification-send factory. programScheduleWorkerSubcomponentFactoryProvider
  // creates a new one on each get(), and it holds only the app component.
  private static final class ProgramScheduleWorkerSubcomponentFactory implements WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProgramScheduleWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent create(ProgramScheduleWorker instance) {
      // A null worker is rejected with NullPointerException before construction.
      Preconditions.checkNotNull(instance);
      // The subcomponent reads the app-wide ProgramNotificationScheduler on inject; nothing is
      // stored per worker.
      return new ProgramScheduleWorkerSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * The single object graph for the process. Fields wrapped in DoubleCheck hold one instance each
   * for this component's lifetime. The rest hand back whatever their factory gives on each get().
   *
   * Holds one provider per binding. Fields are raw Provider, so every get() result is cast at the
   * point of use. A provider field read before it is assigned is null.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Wraps the Application given to the builder. Most app-level factories take it as their first
     * argument, so initialize assigns it before the first of them, appStateRepositoryProvider.
     */
    private Provider applicationProvider;

    /**
     * Lets the anonymous Provider bodies in initialize reach this component; inside those bodies,
     * this refers to the Provider itself.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * These nineteen subcomponent-factory provider fields are unscoped: each get() creates a new
     * factory bound to this component. They form the values of the class-keyed map built by
     * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf. The Setting, Program and MainVideo
     * activity subcomponents copy them, field by field, into their larger maps.
     */
    private Provider bootActivitySubcomponentFactoryProvider;

    /**
     * Its factory also makes a new PlayerModule on each create, so every service instance gets its
     * own module-provided power, wifi and notification manager bindings.
     */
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

    /**
     * The three worker factory providers sit in the same map as the activity and fragment ones.
     * App's worker injector and object injector therefore look up the same entries.
     */
    private Provider programScheduleWorkerSubcomponentFactoryProvider;

    private Provider autoOffTimerWorkerSubcomponentFactoryProvider;

    private Provider notificationSendWorkerSubcomponentFactoryProvider;

    private Provider notificationEditFragmentSubcomponentFactoryProvider;

    /**
     * One ResourceProvider per component. Dialogs, activities, action creators and stores across
     * many subcomponents read it straight from this field, so they all share it.
     */
    private Provider provideResourceProvider;

    /**
     * Scoped singleton. It is injected into NonWindowAutoCloseActivity and passed to the video
     * player action creator.
     */
    private Provider providePlayerServiceStarterProvider;

    /**
     * Built from the Application and the reward repository. It is in turn an input of
     * provideLicenseManagerProvider, so initialize must assign it before that field.
     */
    private Provider provideRewardManagerProvider;

    /**
     * Built from the Application and appStateRepositoryProvider. The startup list use case and the
     * settings action creator both consume it.
     */
    private Provider batteryOptimizationProvider;

    /**
     * A single instance shared by App, BootActivity, PlayerService, the player and information use
     * cases, and the program and video player action creators.
     */
    private Provider networkConnectionCompatProvider;

    /**
     * The single database object behind both programRepositoryProvider and
     * notificationScheduleRepositoryProvider. Both are built from this scoped provider, so they
     * receive the same database.
     */
    private Provider provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider;

    /**
     * Reward repository singleton. It feeds the reward manager and is also injected into App as an
     * instance.
     */
    private Provider provideRewardRepositoryProvider;

    /**
     * Built from the OkHttp client provider. The API service is built from it, giving the chain
     * OkHttp client, then Retrofit, then API service, then WebDataRepository.
     */
    private Provider provideRetrofitServerProvider;

    /**
     * One client instance. It goes into Retrofit and is also injected into App, because both read
     * this one DoubleCheck.
     */
    private Provider provideOkHttpClientProvider;

    /**
     * Scoped API service built from the Retrofit server. Its only consumer here is
     * webDataRepositoryProvider.
     */
    private Provider provideApiServiceProvider;

    /**
     * App-state repository singleton. App, BootActivity, the version and battery helpers, and the
     * program and terms-of-use action creators all read it.
     */
    private Provider appStateRepositoryProvider;

    /**
     * Backs every SurfaceViewScreenCapture made in the PlayerService and VideoPlayerFragment
     * subcomponents. Those captures are created new each time, but they all share this one object.
     */
    private Provider provideSaveScreenProvider;

    /**
     * Timer repository singleton built from the Application. App and the auto-off timer scheduler
     * both use it.
     */
    private Provider timerRepositoryProvider;

    /**
     * Its factory takes no inputs. Within this document, playerUseCaseProvider is its only
     * consumer.
     */
    private Provider activeTimeProvider;

    /**
     * Built on the shared database. The notification scheduler, the notification editor and
     * ProgramNotificationStore read it.
     */
    private Provider notificationScheduleRepositoryProvider;

    /**
     * Program repository built on the shared database. The program time use case is its only
     * consumer here.
     */
    private Provider programRepositoryProvider;

    /**
     * Unscoped: every get() builds a new WebDataRepository around the one API service.
     */
    private Provider webDataRepositoryProvider;

    /**
     * Unscoped, built from the Application and the calendar binding. The program time use case is
     * its only consumer here.
     */
    private Provider localDataRepositoryProvider;

    /**
     * Settings repository singleton. App, the setting use case, the overlay window, the video
     * player and main screens read it.
     */
    private Provider provideSettingsRepositoryProvider;

    /**
     * Theme repository singleton. App, the boot and denied-exact-alarm activities, the
     * notification use cases and several action creators and stores read it.
     */
    private Provider provideThemeRepositoryProvider;

    /**
     * Built from the Application, the settings repository and resources. The SettingActivity
     * subcomponent gives it to both its action creator and its store.
     */
    private Provider provideSettingUseCaseProvider;

    /**
     * Assigned last in initialize because it needs activeTimeProvider. App gets it wrapped as a
     * Lazy, while PlayerService and the video player action creator read it through this provider.
     */
    private Provider playerUseCaseProvider;

    /**
     * Shared by the timetable action creator and store and by ProgramActivity's action creator, so
     * all three see one instance.
     */
    private Provider programTimeUseCaseProvider;

    /**
     * Information use case singleton. App gets it as a Lazy, and the player service and main video
     * action creators take the provider.
     */
    private Provider informationUseCaseProvider;

    /**
     * Built from the Application and app state. The startup list use case of the main video screen
     * is its only consumer.
     */
    private Provider versionUseCaseProvider;

    /**
     * One scheduler for App (which receives the provider), AutoOffTimerWorker, the player service
     * action creator and store, and the main video and timer screens.
     */
    private Provider autoOffTimerSchedulerProvider;

    /**
     * App gets the provider itself. Both worker subcomponents and ProgramActivity's action creator
     * resolve it to the same scheduler object.
     */
    private Provider programNotificationSchedulerProvider;

    /**
     * Built from the Application, resources and the active-activity manager. Its only consumer is
     * the notification scheduler.
     */
    private Provider programNotificationExecutorProvider;

    /**
     * Notification editor singleton. The NotificationEdit and ProgramNotification action creators
     * both use it.
     */
    private Provider programNotificationEditProvider;

    /**
     * Built from the Application. The information and program time use cases share it.
     */
    private Provider provideHtmlHelperProvider;

    /**
     * Scoped, and its factory takes no inputs. App, PlayerService, the notification executor, the
     * player use case and the player notification use case all get this one instance.
     */
    private Provider activeActivityManagerProvider;

    /**
     * Built from the Application and the reward manager. Boot and Rewarded activities, the startup
     * list, the notification scheduler and editor, and the program and main video stores share it.
     */
    private Provider provideLicenseManagerProvider;

    /**
     * Its factory takes no inputs. The auto-off scheduler, the local data repository and the
     * program time use case share it.
     */
    private Provider provideAppCalenderProvider;

    /**
     * All wiring happens in initialize, so every provider field is set before the constructor
     * returns.
     */
    private AppComponentImpl(Application applicationParam) {
      initialize(applicationParam);
    }

    /**
     * Built from the same 19-entry class map as dispatchingAndroidInjectorOfObject, with an empty
     * string-keyed map. It therefore holds the activity and fragment factories as well as the
     * three worker ones. A new injector and a new map are made on each call.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfCoroutineWorker(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The injector given to App, to activities that host no activity-specific fragments, and to
     * fragments bound at app level. It finds a factory by the instance's class among these 19
     * entries only, so a fragment bound only in an activity map cannot be resolved through it.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The order follows dependencies, because each create(...) keeps the provider objects it is
     * given. For example, moving the reward manager line above provideRewardRepositoryProvider
     * would hand that factory a provider that is not set yet. The anonymous factory providers come
     * first, since they capture nothing but appComponentImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Application applicationParam) {
      // Each anonymous Provider returns a new factory on every get(). Nothing is resolved until an
      // injection asks for that class.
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

      // Looked up for PlayerService through the same map as the activities. The factory it returns
      // adds a fresh PlayerModule for each service.
      this.playerServiceSubcomponentFactoryProvider = new Provider<ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent.Factory>() {
        @Override
        public ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent.Factory get() {
          return new PlayerServiceSubcomponentFactory(appComponentImpl);
        }
      };

      // The three worker factories follow. App's workerInjector reaches them through
      // dispatchingAndroidInjectorOfCoroutineWorker.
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

      // The first scoped binding. It needs no inputs, so it can come before applicationProvider,
      // and the notification executor further down takes it as an argument.
      this.activeActivityManagerProvider = DoubleCheck.provider(ActiveActivityManager_Factory.create());

      // Also needs no inputs. provideRetrofitServerProvider is built on this wrapper later, so the
      // client inside Retrofit and the one injected into App are the same object.
      this.provideOkHttpClientProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideOkHttpClientFactory.create());

      // InstanceFactory returns the same Application on every get(). This line must come before
      // the next one, since every factory from here on that takes the Application reads this
      // field.
      this.applicationProvider = InstanceFactory.create(applicationParam);

      // This repository, and the settings, theme, timer and reward repositories and the network
      // helper below, need only the Application and are all scoped. The ThemeRepository read by
      // App, BootActivity and the stores is therefore one object.
      this.appStateRepositoryProvider = DoubleCheck.provider((Provider) AppStateRepository_Factory.create(applicationProvider));

      this.provideSettingsRepositoryProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideSettingsRepositoryFactory.create(applicationProvider));

      this.provideThemeRepositoryProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideThemeRepositoryFactory.create(applicationProvider));

      this.timerRepositoryProvider = DoubleCheck.provider((Provider) TimerRepository_Factory.create(applicationProvider));

      this.provideRewardRepositoryProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideRewardRepositoryFactory.create(applicationProvider));

      this.networkConnectionCompatProvider = DoubleCheck.provider((Provider) NetworkConnectionCompat_Factory.create(applicationProvider));

      // Needs provideRewardRepositoryProvider, assigned two lines above.
      this.provideRewardManagerProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideRewardManagerFactory.create(applicationProvider, provideRewardRepositoryProvider));

      // Depends on the reward manager, so it is assigned after it. Every holder of a
      // LicenseManager in this graph receives this instance.
      this.provideLicenseManagerProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideLicenseManagerFactory.create(applicationProvider, provideRewardManagerProvider));

      // The ResourceProvider singleton. It must precede the information use case, the notification
      // executor and the setting use case, which take it.
      this.provideResourceProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideResourceProviderFactory.create(applicationProvider));

      // Needs appStateRepositoryProvider, assigned earlier; the next line has the same need.
      this.versionUseCaseProvider = DoubleCheck.provider((Provider) VersionUseCase_Factory.create(applicationProvider, appStateRepositoryProvider));

      this.batteryOptimizationProvider = DoubleCheck.provider((Provider) BatteryOptimization_Factory.create(applicationProvider, appStateRepositoryProvider));

      // Wraps the scoped OkHttp client assigned near the top. The API service on the next line is
      // built from this Retrofit binding in turn.
      this.provideRetrofitServerProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideRetrofitServerFactory.create(provideOkHttpClientProvider));

      this.provideApiServiceProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideApiServiceFactory.create(provideRetrofitServerProvider));

      // Left unscoped, unlike its neighbours: every get() yields a new WebDataRepository around
      // the one API service.
      this.webDataRepositoryProvider = (Provider) WebDataRepository_Factory.create(provideApiServiceProvider);

      // The calendar binding has no inputs. It must precede the auto-off scheduler, the local data
      // repository and the program time use case, which all take it.
      this.provideAppCalenderProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideAppCalenderFactory.create());

      // All four inputs are assigned above: Application, timer repository, web data repository and
      // calendar.
      this.autoOffTimerSchedulerProvider = DoubleCheck.provider((Provider) AutoOffTimerScheduler_Factory.create(applicationProvider, timerRepositoryProvider, webDataRepositoryProvider, provideAppCalenderProvider));

      // The HTML helper, built from the Application. The next line and the program time use case
      // both depend on it.
      this.provideHtmlHelperProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideHtmlHelperFactory.create(applicationProvider));

      // Four inputs, all already assigned: web data repository, resources, network helper and HTML
      // helper.
      this.informationUseCaseProvider = DoubleCheck.provider((Provider) InformationUseCase_Factory.create(webDataRepositoryProvider, provideResourceProvider, networkConnectionCompatProvider, provideHtmlHelperProvider));

      // Assigned just before the two repositories that read it, so both share one database object.
      this.provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideAppDatabase$ag_fan_player_3_2_0_6_releaseFactory.create(applicationProvider));

      this.programRepositoryProvider = DoubleCheck.provider((Provider) ProgramRepository_Factory.create(provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider));

      // Unscoped, like webDataRepositoryProvider. Its calendar input is already assigned.
      this.localDataRepositoryProvider = (Provider) LocalDataRepository_Factory.create(applicationProvider, provideAppCalenderProvider);

      // Takes five inputs: web data, program repository, local data, HTML helper and calendar, all
      // assigned above.
      this.programTimeUseCaseProvider = DoubleCheck.provider((Provider) ProgramTimeUseCase_Factory.create(webDataRepositoryProvider, programRepositoryProvider, localDataRepositoryProvider, provideHtmlHelperProvider, provideAppCalenderProvider));

      // Built on the same database provider as programRepositoryProvider, two lines up.
      this.notificationScheduleRepositoryProvider = DoubleCheck.provider((Provider) NotificationScheduleRepository_Factory.create(provideAppDatabase$ag_fan_player_3_2_0_6_releaseProvider));

      // Needs activeActivityManagerProvider from the top of initialize, plus the Application and
      // resources.
      this.programNotificationExecutorProvider = DoubleCheck.provider((Provider) ProgramNotificationExecutor_Factory.create(applicationProvider, provideResourceProvider, activeActivityManagerProvider));

      // Besides the Application it takes the license manager, schedule repository, executor,
      // resources and theme repository, all assigned above. This is the scheduler both workers and
      // App receive.
      this.programNotificationSchedulerProvider = DoubleCheck.provider(ProgramNotificationScheduler_Factory.create(applicationProvider, provideLicenseManagerProvider, notificationScheduleRepositoryProvider, programNotificationExecutorProvider, provideResourceProvider, provideThemeRepositoryProvider));

      // Setting use case built from the Application, the settings repository and resources.
      this.provideSettingUseCaseProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideSettingUseCaseFactory.create(applicationProvider, provideSettingsRepositoryProvider, provideResourceProvider));

      // The notification editor shares the license manager and schedule repository with the
      // scheduler above.
      this.programNotificationEditProvider = DoubleCheck.provider((Provider) ProgramNotificationEdit_Factory.create(applicationProvider, provideLicenseManagerProvider, notificationScheduleRepositoryProvider, provideResourceProvider));

      // Needs only the Application. It serves both the auto-close activity and the video player
      // action creator.
      this.providePlayerServiceStarterProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvidePlayerServiceStarterFactory.create(applicationProvider));

      // The save-screen singleton that every screen capture in the subcomponents is built on.
      this.provideSaveScreenProvider = DoubleCheck.provider((Provider) AppModule_Companion_ProvideSaveScreenFactory.create(applicationProvider));

      // Assigned just before its only consumer here.
      this.activeTimeProvider = DoubleCheck.provider(ActiveTime_Factory.create());

      // Placed last because it needs activeTimeProvider. Nothing inside initialize depends on it;
      // it is read only later, by injections and subcomponents.
      this.playerUseCaseProvider = DoubleCheck.provider((Provider) PlayerUseCase_Factory.create(applicationProvider, networkConnectionCompatProvider, activeActivityManagerProvider, activeTimeProvider));

    }

    /**
     * Builds a new 19-entry ImmutableMap on every call; the expected size is only a capacity hint.
     * ImmutableMap's build() throws IllegalArgumentException on a duplicate key, so a class listed
     * twice would fail the first time an injector is built.
     */
    private Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.builderWithExpectedSize(19).put(BootActivity.class, bootActivitySubcomponentFactoryProvider).put(TermsOfUseActivity.class, termsOfUseActivitySubcomponentFactoryProvider).put(MainVideoActivity.class, mainVideoActivitySubcomponentFactoryProvider).put(ProgramActivity.class, programActivitySubcomponentFactoryProvider).put(SettingActivity.class, settingActivitySubcomponentFactoryProvider).put(ProgramNotificationActivity.class, programNotificationActivitySubcomponentFactoryProvider).put(BrowserActivity.class, browserActivitySubcomponentFactoryProvider).put(NonWindowAutoCloseActivity.class, nonWindowAutoCloseActivitySubcomponentFactoryProvider).put(NonWindowStartTimeNotificationActivity.class, nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider).put(ThemeActivity.class, themeActivitySubcomponentFactoryProvider).put(TimetableFragment.class, timetableFragmentSubcomponentFactoryProvider).put(RewardedActivity.class, rewardedActivitySubcomponentFactoryProvider).put(DeniedExactAlarmActivity.class, deniedExactAlarmActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, videoPlayerFragmentSubcomponentFactoryProvider).put(NotificationEditFragment.class, notificationEditFragmentSubcomponentFactoryProvider).put(PlayerService.class, playerServiceSubcomponentFactoryProvider).put(AutoOffTimerWorker.class, autoOffTimerWorkerSubcomponentFactoryProvider).put(ProgramScheduleWorker.class, programScheduleWorkerSubcomponentFactoryProvider).put(NotificationSendWorker.class, notificationSendWorkerSubcomponentFactoryProvider).build();
    }

    /**
     * Fills only the androidInjector declared by DaggerApplication. It backs
     * inject(DaggerApplication), unlike injectApp, which also fills App's own fields.
     */
    private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Injects the two injectors first, then seven objects resolved at once through get(), which
     * builds those singletons if this is their first use. Three bindings go in as providers and
     * two as Lazy, so those five objects are not created by this method.
     */
    private App injectApp(App instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The worker injector reads the same map as the object injector, so workers find their
      // factories among the shared 19 entries.
      App_MembersInjector.injectWorkerInjector(instance, dispatchingAndroidInjectorOfCoroutineWorker());
      // Each get() in this group creates the singleton on first use. After App injection, the
      // manager, client and five repositories exist.
      App_MembersInjector.injectActiveActivityManager(instance, (ActiveActivityManager) activeActivityManagerProvider.get());
      App_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) provideOkHttpClientProvider.get());
      App_MembersInjector.injectAppStateRepository(instance, (AppStateRepository) appStateRepositoryProvider.get());
      App_MembersInjector.injectSettingsRepository(instance, (SettingsRepository) provideSettingsRepositoryProvider.get());
      App_MembersInjector.injectThemeRepository(instance, (ThemeRepository) provideThemeRepositoryProvider.get());
      App_MembersInjector.injectTimerRepository(instance, (TimerRepository) timerRepositoryProvider.get());
      App_MembersInjector.injectRewardRepository(instance, (RewardRepository) provideRewardRepositoryProvider.get());
      // Passes the DoubleCheck provider itself, not its value, so the scheduler is built only when
      // App calls get(). Every such call still returns the one scoped instance.
      App_MembersInjector.injectAutoOffTimerScheduler(instance, autoOffTimerSchedulerProvider);
      App_MembersInjector.injectProgramNotificationScheduler(instance, programNotificationSchedulerProvider);
      App_MembersInjector.injectNetworkConnectionCompat(instance, networkConnectionCompatProvider);
      // DoubleCheck.lazy over a scoped provider. The first get() on the Lazy fetches the
      // PlayerUseCase singleton and later calls return it, so App ends up with the same object
      // PlayerService receives.
      App_MembersInjector.injectPlayerUseCaseLazy(instance, DoubleCheck.lazy(playerUseCaseProvider));
      App_MembersInjector.injectInformationUseCaseLazy(instance, DoubleCheck.lazy(informationUseCaseProvider));
      return instance;
    }

    /**
     * Entry point for the base class type; it fills only androidInjector.
     */
    @Override
    public void inject(DaggerApplication delegate) {
      injectDaggerApplication(delegate);
    }

    /**
     * Entry point for App; it fills every field listed in injectApp.
     */
    @Override
    public void inject(App instance) {
      injectApp(instance);
    }
  }

  // Graph for one PlayerService. Per-service bindings are built in initialize from the
  // PlayerModule passed in by the factory, while the player use case, network helper and other
  // shared objects come from appComponentImpl.
  private static final class PlayerServiceSubcomponentImpl
      implements ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent {
    private final PlayerServiceSubcomponentImpl playerServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Wraps the PlayerService instance itself. Only the notification manager binding takes it.
     */
    private Provider arg0Provider;

    /**
     * Scoped to this subcomponent, so the action creator and every store built here share one
     * dispatcher.
     */
    private Provider provideServiceDispatcherProvider;

    private Provider playerNotificationUseCaseProvider;

    private Provider providePowerManagerProvider;

    private Provider provideWifiManagerProvider;

    private Provider playerServiceActionCreatorProvider;

    private Provider playerServiceStoreProvider;

    private Provider surfaceViewScreenCaptureProvider;

    private Provider overlayWindowProvider;

    private Provider provideNotificationManagerCompatProvider;

    /**
     * The module comes from the factory, which makes a new PlayerModule for each create.
     */
    private PlayerServiceSubcomponentImpl(AppComponentImpl appComponentImpl,
        PlayerModule playerModuleParam, PlayerService serviceParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(playerModuleParam, serviceParam);
    }

    private void initialize(final PlayerModule playerModuleParam,
        final PlayerService serviceParam) {
      this.provideServiceDispatcherProvider = DoubleCheck.provider(PlayerModule_ProvideServiceDispatcherFactory.create(playerModuleParam));
      // Scoped inside this subcomponent, not at app level, so a second PlayerService instance
      // would get its own PlayerNotificationUseCase.
      this.playerNotificationUseCaseProvider = DoubleCheck.provider(PlayerNotificationUseCase_Factory.create(appComponentImpl.applicationProvider, appComponentImpl.provideResourceProvider, appComponentImpl.provideThemeRepositoryProvider, appComponentImpl.activeActivityManagerProvider));
      // Power and wifi manager bindings are built by the module from the Application and scoped to
      // this service graph.
      this.providePowerManagerProvider = DoubleCheck.provider(PlayerModule_ProvidePowerManagerFactory.create(playerModuleParam, appComponentImpl.applicationProvider));
      this.provideWifiManagerProvider = DoubleCheck.provider(PlayerModule_ProvideWifiManagerFactory.create(playerModuleParam, appComponentImpl.applicationProvider));
      // Scoped here, so every PlayerServiceStore from playerServiceStoreProvider shares this one
      // action creator and the dispatcher above. It takes nine inputs, six of them app-level.
      this.playerServiceActionCreatorProvider = DoubleCheck.provider(PlayerServiceActionCreator_Factory.create(provideServiceDispatcherProvider, appComponentImpl.playerUseCaseProvider, playerNotificationUseCaseProvider, appComponentImpl.informationUseCaseProvider, providePowerManagerProvider, provideWifiManagerProvider, appComponentImpl.autoOffTimerSchedulerProvider, appComponentImpl.activeActivityManagerProvider, appComponentImpl.provideThemeRepositoryProvider));
      // Unscoped: each get() makes a new PlayerServiceStore from the shared action creator,
      // dispatcher and auto-off scheduler.
      this.playerServiceStoreProvider = PlayerServiceStore_Factory.create(playerServiceActionCreatorProvider, provideServiceDispatcherProvider, appComponentImpl.autoOffTimerSchedulerProvider);
      // A new SurfaceViewScreenCapture on each get(). All of them are backed by the app's single
      // save-screen object.
      this.surfaceViewScreenCaptureProvider = SurfaceViewScreenCapture_Factory.create(appComponentImpl.provideSaveScreenProvider);
      // IntervalTimer_Factory.create() is passed unscoped, so the overlay window's timer provider
      // makes a new IntervalTimer each time it is asked.
      this.overlayWindowProvider = DoubleCheck.provider(OverlayWindow_Factory.create(appComponentImpl.applicationProvider, appComponentImpl.provideSettingsRepositoryProvider, surfaceViewScreenCaptureProvider, IntervalTimer_Factory.create()));
      // Assigned after the bindings that do not need the service and just before the one that
      // does.
      this.arg0Provider = InstanceFactory.create(serviceParam);
      // Built by the module from the service instance, and scoped, so the service's notification
      // manager is made once per subcomponent.
      this.provideNotificationManagerCompatProvider = DoubleCheck.provider(PlayerModule_ProvideNotificationManagerCompatFactory.create(playerModuleParam, arg0Provider));
    }

    /**
     * A new ViewModelFactory on each call, over a one-entry map keyed by PlayerServiceStore.class.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * A single entry, so nothing else in this service graph can be looked up through the factory.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(PlayerServiceStore.class, playerServiceStoreProvider);
    }

    private PlayerService injectPlayerService(PlayerService instance) {
      // The service receives the factory rather than a store. A store is only created when that
      // factory is used.
      PlayerService_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      // The overlay window and notification use case are this subcomponent's singletons. The
      // network helper, player use case and activity manager injected next are app-wide.
      PlayerService_MembersInjector.injectOverlayWindow(instance, (OverlayWindow) overlayWindowProvider.get());
      PlayerService_MembersInjector.injectNetworkConnectionCompat(instance, (NetworkConnectionCompat) appComponentImpl.networkConnectionCompatProvider.get());
      PlayerService_MembersInjector.injectNotificationUseCase(instance, (PlayerNotificationUseCase) playerNotificationUseCaseProvider.get());
      // The NotificationManagerCompat built by PlayerModule from this service through
      // arg0Provider.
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

  // Graph for one NotificationEditFragment. It holds its own dispatcher, action creator and store,
  // and takes ProgramNotificationEdit and resources from the app.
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
      // Scoped per fragment graph, so the action creator and store below post through one
      // dispatcher.
      this.provideNotificationEditDispatcherProvider = DoubleCheck.provider(NotificationEditModule_ProvideNotificationEditDispatcherFactory.create(notificationEditModuleParam));
      // Unscoped: every store gets a new action creator, but all of them share the dispatcher
      // above.
      this.notificationEditActionCreatorProvider = NotificationEditActionCreator_Factory.create(provideNotificationEditDispatcherProvider, appComponentImpl.programNotificationEditProvider);
      // Store wiring: dispatcher, action creator and the app's ResourceProvider.
      this.notificationEditStoreProvider = NotificationEditStore_Factory.create(provideNotificationEditDispatcherProvider, notificationEditActionCreatorProvider, appComponentImpl.provideResourceProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(NotificationEditStore.class, notificationEditStoreProvider);
    }

    private NotificationEditFragment injectNotificationEditFragment(
        NotificationEditFragment instance) {
      // Gets the app-level injector, so any child it injects through that injector must be one of
      // the 19 app-level classes.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The one-entry factory keyed by NotificationEditStore.class.
      NotificationEditFragment_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(NotificationEditFragment fragment) {
      injectNotificationEditFragment(fragment);
    }
  }

  // Holds no providers. It fills one member with the app-wide AutoOffTimerScheduler, so every
  // AutoOffTimerWorker shares one scheduler.
  private static final class AutoOffTimerWorkerSubcomponentImpl
      implements WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release.AutoOffTimerWorkerSubcomponent {
    private final AutoOffTimerWorkerSubcomponentImpl autoOffTimerWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The worker argument is not kept; inject receives the instance to fill.
     */
    private AutoOffTimerWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        AutoOffTimerWorker autoOffTimerWorkerParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private AutoOffTimerWorker injectAutoOffTimerWorker(AutoOffTimerWorker instance) {
      // get() builds the scheduler if nothing has built it yet, otherwise it returns the existing
      // singleton.
      AutoOffTimerWorker_MembersInjector.injectAutoOffTimerScheduler(instance, (AutoOffTimerScheduler) appComponentImpl.autoOffTimerSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(AutoOffTimerWorker autoOffTimerWorker) {
      injectAutoOffTimerWorker(autoOffTimerWorker);
    }
  }

  // Fills one member with the app-wide ProgramNotificationScheduler. Like the auto-off worker
  // graph, it keeps no providers of its own.
  private static final class ProgramScheduleWorkerSubcomponentImpl
      implements WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent {
    private final ProgramScheduleWorkerSubcomponentImpl programScheduleWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ProgramScheduleWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProgramScheduleWorker programScheduleWorkerParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private ProgramScheduleWorker injectProgramScheduleWorker(ProgramScheduleWorker instance) {
      // The same scheduler object App, NotificationSendWorker and ProgramActivity's action creator
      // reach.
      ProgramScheduleWorker_MembersInjector.injectProgramNotificationScheduler(instance, (ProgramNotificationScheduler) appComponentImpl.programNotificationSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgramScheduleWorker programScheduleWorker) {
      injectProgramScheduleWorker(programScheduleWorker);
    }
  }

  /**
   * Injects a NotificationSendWorker from the app component. The worker given to the constructor
   * is not stored; only the instance passed to inject is filled.
   *
   * Uses the same app-level programNotificationSchedulerProvider as ProgramScheduleWorker.
   */
  private static final class NotificationSendWorkerSubcomponentImpl implements WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent {
    private final NotificationSendWorkerSubcomponentImpl notificationSendWorkerSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NotificationSendWorkerSubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationSendWorker notificationSendWorkerParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private NotificationSendWorker injectNotificationSendWorker(
        NotificationSendWorker instance) {
      NotificationSendWorker_MembersInjector.injectProgramNotificationScheduler(instance, (ProgramNotificationScheduler) appComponentImpl.programNotificationSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationSendWorker worker) {
      injectNotificationSendWorker(worker);
    }
  }

  // Keeps only the app component. It fills the activity's injector and its ResourceProvider.
  private static final class NonWindowStartTimeNotificationActivitySubcomponentImpl implements UiModule_ContributeNonWindowStartTimeNotificationActivity$ag_fan_player_3_2_0_6_release.NonWindowStartTimeNotificationActivitySubcomponent {
    private final NonWindowStartTimeNotificationActivitySubcomponentImpl nonWindowStartTimeNotificationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NonWindowStartTimeNotificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, NonWindowStartTimeNotificationActivity activity) {


      this.appComponentImpl = appComponentImpl;
    }


    private NonWindowStartTimeNotificationActivity injectNonWindowStartTimeNotificationActivity(NonWindowStartTimeNotificationActivity instance) {
      // App-level injector: fragments this activity hosts are found only among the 19 app-level
      // classes.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NonWindowStartTimeNotificationActivity_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    @Override
    public void inject(NonWindowStartTimeNotificationActivity activity) {
      injectNonWindowStartTimeNotificationActivity(activity);
    }
  }

  // Keeps only the app component. It fills the injector, resources, a timer and the player service
  // starter.
  private static final class NonWindowAutoCloseActivitySubcomponentImpl implements UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release.NonWindowAutoCloseActivitySubcomponent {
    private final NonWindowAutoCloseActivitySubcomponentImpl nonWindowAutoCloseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NonWindowAutoCloseActivitySubcomponentImpl(AppComponentImpl appComponentImpl, NonWindowAutoCloseActivity activity) {


      this.appComponentImpl = appComponentImpl;
    }


    private NonWindowAutoCloseActivity injectNonWindowAutoCloseActivity(NonWindowAutoCloseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NonWindowAutoCloseActivity_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      // A new IntervalTimer for every injection, so two instances of this activity never share a
      // timer.
      NonWindowAutoCloseActivity_MembersInjector.injectTimer(instance, new IntervalTimer());
      // The app-scoped starter, the same one the video player action creator receives.
      NonWindowAutoCloseActivity_MembersInjector.injectPlayerServiceStarter(instance, (PlayerServiceStarter) appComponentImpl.providePlayerServiceStarterProvider.get());
      return instance;
    }

    @Override
    public void inject(NonWindowAutoCloseActivity activity) {
      injectNonWindowAutoCloseActivity(activity);
    }
  }

  // Per-browser graph with an unscoped BrowserStore and a SystemUiController scoped to this
  // subcomponent and built from the activity.
  private static final class BrowserActivitySubcomponentImpl implements UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release.BrowserActivitySubcomponent {
    private final BrowserActivitySubcomponentImpl browserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider browserStoreProvider;

    private Provider arg0Provider;

    private Provider provideSystemUiControllerProvider;

    private BrowserActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BrowserModule browserModule, BrowserActivity activity) {


      this.appComponentImpl = appComponentImpl;

      // The module comes from the factory, which makes a new BrowserModule for each activity.
      initialize(browserModule, activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BrowserModule browserModule, final BrowserActivity activity) {
      // BrowserActionCreator_Factory.create() is unscoped and passed straight in, so each
      // BrowserStore gets a new action creator. This store takes nothing else.
      this.browserStoreProvider = BrowserStore_Factory.create(BrowserActionCreator_Factory.create());
      // Wraps the activity so the module can build activity-bound objects.
      this.arg0Provider = InstanceFactory.create(activity);
      // Needs arg0Provider from the line above. It is scoped, so every get() in this subcomponent
      // returns one controller.
      this.provideSystemUiControllerProvider = DoubleCheck.provider((Provider) BrowserModule_ProvideSystemUiControllerFactory.create(browserModule, arg0Provider));
    }


    /**
     * Fills the app-level injector, a factory keyed by BrowserStore.class, and the scoped
     * SystemUiController.
     */
    private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BrowserActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      BrowserActivity_MembersInjector.injectSystemUiController(instance, (SystemUiController) provideSystemUiControllerProvider.get());
      return instance;
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(BrowserStore.class, browserStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(BrowserActivity activity) {
      injectBrowserActivity(activity);
    }
  }

  // Graph for one ProgramNotificationActivity: its dispatcher, action creator and store, built on
  // app-level editor, theme, resources and schedule repository.
  private static final class ProgramNotificationActivitySubcomponentImpl implements UiModule_ContributeProgramNotificationActivity$ag_fan_player_3_2_0_6_release.ProgramNotificationActivitySubcomponent {
    private final ProgramNotificationActivitySubcomponentImpl programNotificationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider programNotificationStoreProvider;

    private Provider provideProgramNotificationDispatcherProvider;

    private Provider programNotificationActionCreatorProvider;

    private ProgramNotificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ProgramNotificationModule programNotificationModule, ProgramNotificationActivity activity) {


      this.appComponentImpl = appComponentImpl;

      initialize(programNotificationModule, activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProgramNotificationModule programNotificationModule, final ProgramNotificationActivity activity) {
      // Scoped per activity graph and shared by the action creator and the store below.
      this.provideProgramNotificationDispatcherProvider = DoubleCheck.provider((Provider) ProgramNotificationModule_ProvideProgramNotificationDispatcherFactory.create(programNotificationModule));
      // Unscoped, with four inputs. Each store gets a new action creator on the one dispatcher.
      this.programNotificationActionCreatorProvider = ProgramNotificationActionCreator_Factory.create(provideProgramNotificationDispatcherProvider, appComponentImpl.programNotificationEditProvider, appComponentImpl.provideThemeRepositoryProvider, appComponentImpl.provideResourceProvider);
      // The store also takes the schedule repository directly, besides the dispatcher, action
      // creator and resources.
      this.programNotificationStoreProvider = ProgramNotificationStore_Factory.create(provideProgramNotificationDispatcherProvider, programNotificationActionCreatorProvider, appComponentImpl.provideResourceProvider, appComponentImpl.notificationScheduleRepositoryProvider);
    }


    private ProgramNotificationActivity injectProgramNotificationActivity(ProgramNotificationActivity instance) {
      // App-level injector plus a factory keyed by ProgramNotificationStore.class.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ProgramNotificationActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(ProgramNotificationStore.class, programNotificationStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(ProgramNotificationActivity activity) {
      injectProgramNotificationActivity(activity);
    }
  }

  // Keeps only the app component. It fills the injector and the shared ThemeRepository.
  private static final class DeniedExactAlarmActivitySubcomponentImpl implements UiModule_ContributeDeniedExactAlarmActivity$ag_fan_player_3_2_0_6_release.DeniedExactAlarmActivitySubcomponent {
    private final DeniedExactAlarmActivitySubcomponentImpl deniedExactAlarmActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DeniedExactAlarmActivitySubcomponentImpl(AppComponentImpl appComponentImpl, DeniedExactAlarmActivity activity) {


      this.appComponentImpl = appComponentImpl;
    }


    private DeniedExactAlarmActivity injectDeniedExactAlarmActivity(DeniedExactAlarmActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      DeniedExactAlarmActivity_MembersInjector.injectThemeRepository(instance, (ThemeRepository) appComponentImpl.provideThemeRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DeniedExactAlarmActivity activity) {
      injectDeniedExactAlarmActivity(activity);
    }
  }

  // Keeps only the app component. It fills the injector and the LicenseManager.
  private static final class RewardedActivitySubcomponentImpl implements UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release.RewardedActivitySubcomponent {
    private final RewardedActivitySubcomponentImpl rewardedActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RewardedActivitySubcomponentImpl(AppComponentImpl appComponentImpl, RewardedActivity activity) {


      this.appComponentImpl = appComponentImpl;
    }


    private RewardedActivity injectRewardedActivity(RewardedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The app-scoped LicenseManager, the same object BootActivity and the program and main video
      // stores use.
      RewardedActivity_MembersInjector.injectLicenseManager(instance, (LicenseManager) appComponentImpl.provideLicenseManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(RewardedActivity activity) {
      injectRewardedActivity(activity);
    }
  }

  // Graph for one VideoPlayerFragment: its dispatcher, a screen capture, an unscoped action
  // creator and store, plus the app's resources.
  private static final class VideoPlayerFragmentSubcomponentImpl implements UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release.VideoPlayerFragmentSubcomponent {
    private final VideoPlayerFragmentSubcomponentImpl videoPlayerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider videoPlayerStoreProvider;

    private Provider provideVideoPlayerDispatcherProvider;

    private Provider surfaceViewScreenCaptureProvider;

    private Provider videoPlayerActionCreatorProvider;

    private VideoPlayerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, VideoPlayerModule videoPlayerModule, VideoPlayerFragment fragment) {


      this.appComponentImpl = appComponentImpl;

      initialize(videoPlayerModule, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideoPlayerModule videoPlayerModule, final VideoPlayerFragment fragment) {
      // Scoped per fragment graph and shared by the action creator and store below.
      this.provideVideoPlayerDispatcherProvider = DoubleCheck.provider((Provider) VideoPlayerModule_ProvideVideoPlayerDispatcherFactory.create(videoPlayerModule));
      // Unscoped capture backed by the app's save-screen singleton.
      this.surfaceViewScreenCaptureProvider = SurfaceViewScreenCapture_Factory.create(appComponentImpl.provideSaveScreenProvider);
      // Unscoped, with eight inputs. Each of its app-level inputs (web data, settings, network,
      // resources, player use case, service starter) is read from appComponentImpl.
      this.videoPlayerActionCreatorProvider = VideoPlayerActionCreator_Factory.create(provideVideoPlayerDispatcherProvider, appComponentImpl.webDataRepositoryProvider, appComponentImpl.provideSettingsRepositoryProvider, appComponentImpl.networkConnectionCompatProvider, surfaceViewScreenCaptureProvider, appComponentImpl.provideResourceProvider, appComponentImpl.playerUseCaseProvider, appComponentImpl.providePlayerServiceStarterProvider);
      // Store wiring: dispatcher, action creator and settings repository.
      this.videoPlayerStoreProvider = VideoPlayerStore_Factory.create(provideVideoPlayerDispatcherProvider, videoPlayerActionCreatorProvider, appComponentImpl.provideSettingsRepositoryProvider);
    }


    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      // App-level injector, then a factory keyed by VideoPlayerStore.class and the shared
      // ResourceProvider.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      VideoPlayerFragment_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      VideoPlayerFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(VideoPlayerStore.class, videoPlayerStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(VideoPlayerFragment fragment) {
      injectVideoPlayerFragment(fragment);
    }
  }

  // Graph for one TimetableFragment: dispatcher, action creator and store over the app's program
  // time use case.
  private static final class TimetableFragmentSubcomponentImpl implements UiModule_ContributeTimetableFragmentModule$ag_fan_player_3_2_0_6_release.TimetableFragmentSubcomponent {
    private final TimetableFragmentSubcomponentImpl timetableFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider timetableStoreProvider;

    private Provider provideTimetableDispatcherProvider;

    private Provider timetableActionCreatorProvider;

    private TimetableFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TimetableModule timetableModule, TimetableFragment fragment) {


      this.appComponentImpl = appComponentImpl;

      initialize(timetableModule, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TimetableModule timetableModule, final TimetableFragment fragment) {
      // Scoped per fragment graph, so the action creator and store share one dispatcher.
      this.provideTimetableDispatcherProvider = DoubleCheck.provider((Provider) TimetableModule_ProvideTimetableDispatcherFactory.create(timetableModule));
      // programTimeUseCaseProvider goes to both the action creator and the store. Being
      // app-scoped, it is the same instance ProgramActivity's action creator uses.
      this.timetableActionCreatorProvider = TimetableActionCreator_Factory.create(provideTimetableDispatcherProvider, appComponentImpl.programTimeUseCaseProvider);
      this.timetableStoreProvider = TimetableStore_Factory.create(provideTimetableDispatcherProvider, timetableActionCreatorProvider, appComponentImpl.programTimeUseCaseProvider);
    }


    private TimetableFragment injectTimetableFragment(TimetableFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // A factory keyed by TimetableStore.class over the unscoped store provider.
      TimetableFragment_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(TimetableStore.class, timetableStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(TimetableFragment fragment) {
      injectTimetableFragment(fragment);
    }
  }

  // Graph for one ThemeActivity: dispatcher, a scoped action creator and an unscoped store over
  // the app's theme repository.
  private static final class ThemeActivitySubcomponentImpl implements UiModule_ContributeThemeActivity$ag_fan_player_3_2_0_6_release.ThemeActivitySubcomponent {
    private final ThemeActivitySubcomponentImpl themeActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider themeStoreProvider;

    private Provider provideThemeDispatcherProvider;

    private Provider themeActionCreatorProvider;

    private ThemeActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ThemeModule themeModule, ThemeActivity activity) {


      this.appComponentImpl = appComponentImpl;

      initialize(themeModule, activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ThemeModule themeModule, final ThemeActivity activity) {
      // Scoped per activity graph and passed to both the action creator and the store.
      this.provideThemeDispatcherProvider = DoubleCheck.provider((Provider) ThemeModule_ProvideThemeDispatcherFactory.create(themeModule));
      // Scoped here, so every ThemeStore built in this subcomponent shares one ThemeActionCreator.
      this.themeActionCreatorProvider = DoubleCheck.provider((Provider) ThemeActionCreator_Factory.create(provideThemeDispatcherProvider, appComponentImpl.provideThemeRepositoryProvider, appComponentImpl.provideResourceProvider));
      this.themeStoreProvider = ThemeStore_Factory.create(provideThemeDispatcherProvider, themeActionCreatorProvider, appComponentImpl.provideThemeRepositoryProvider);
    }


    private ThemeActivity injectThemeActivity(ThemeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // App-level injector plus a factory keyed by ThemeStore.class.
      ThemeActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(ThemeStore.class, themeStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(ThemeActivity activity) {
      injectThemeActivity(activity);
    }
  }

  // Created by SettingActivity's topSettingFragmentSubcomponentFactoryProvider. It carries that
  // activity's subcomponent, so the fragment is wired to the activity's injector and store
  // provider.
  private static final class TopSettingFragmentSubcomponentFactory implements SettingActivityModule_ContributesTopSettingFragment.TopSettingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl;

    private TopSettingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SettingActivitySubcomponentImpl settingActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.settingActivitySubcomponentImpl = settingActivitySubcomponentImpl;
    }

    @Override
    public SettingActivityModule_ContributesTopSettingFragment.TopSettingFragmentSubcomponent create(TopSettingFragment topSettingFragment) {
      // A null fragment is rejected with NullPointerException.
      Preconditions.checkNotNull(topSettingFragment);
      // Passes both parents on. The subcomponent reads only the settings one while injecting.
      return new TopSettingFragmentSubcomponentImpl(appComponentImpl, settingActivitySubcomponentImpl, topSettingFragment);
    }
  }

  // Created by SettingActivity's settingBufferFragmentSubcomponentFactoryProvider, with the same
  // two parents as the top settings factory.
  private static final class SettingBufferFragmentSubcomponentFactory implements SettingActivityModule_ContributesSettingBufferFragment.SettingBufferFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl;

    private SettingBufferFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SettingActivitySubcomponentImpl settingActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.settingActivitySubcomponentImpl = settingActivitySubcomponentImpl;
    }

    @Override
    public SettingActivityModule_ContributesSettingBufferFragment.SettingBufferFragmentSubcomponent create(SettingBufferFragment settingBufferFragment) {
      // A null fragment is rejected with NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(settingBufferFragment);
      // The buffer fragment subcomponent draws everything from the settings activity graph passed
      // here.
      return new SettingBufferFragmentSubcomponentImpl(appComponentImpl, settingActivitySubcomponentImpl, settingBufferFragment);
    }
  }

  // Graph for one SettingActivity and its three settings fragments. It builds a 22-entry injector
  // so fragments injected through this activity find their factories. The fragment subcomponents
  // reuse its viewModelFactory, so fragments and activity reach the same SettingStore provider and
  // dispatcher.
  private static final class SettingActivitySubcomponentImpl implements UiModule_ContributeSettingActivity$ag_fan_player_3_2_0_6_release.SettingActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Captured by the anonymous fragment-factory providers in initialize, where this would mean
     * the Provider.
     */
    private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl = this;

    private Provider provideSettingDispatcherProvider;

    private Provider settingActionCreatorProvider;

    private Provider settingStoreProvider;

    /**
     * Three unscoped providers; each get() makes a new fragment factory bound to this activity
     * graph.
     */
    private Provider topSettingFragmentSubcomponentFactoryProvider;

    private Provider settingOverlaySizeFragmentSubcomponentFactoryProvider;

    private Provider settingBufferFragmentSubcomponentFactoryProvider;

    private SettingActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingModule settingModuleParam, SettingActivity settingActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(settingModuleParam, settingActivityParam);

    }

    /**
     * Same name as the app-level method, but it uses this subcomponent's 22-entry map. This is the
     * injector the activity and its three fragments receive, built anew on each call.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Fragment factory providers come first, then the dispatcher, action creator and store. The
     * action creator must precede the store that takes it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SettingModule settingModuleParam,
        final SettingActivity settingActivityParam) {
      // Each get() returns a new factory holding this activity's subcomponent.
      this.topSettingFragmentSubcomponentFactoryProvider = new Provider<SettingActivityModule_ContributesTopSettingFragment.TopSettingFragmentSubcomponent.Factory>() {
        @Override
        public SettingActivityModule_ContributesTopSettingFragment.TopSettingFragmentSubcomponent.Factory get() {
          return new TopSettingFragmentSubcomponentFactory(appComponentImpl, settingActivitySubcomponentImpl);
        }
      };
      this.settingOverlaySizeFragmentSubcomponentFactoryProvider = new Provider<SettingActivityModule_ContributesSettingRadioFragment.SettingOverlaySizeFragmentSubcomponent.Factory>() {
        @Override
        public SettingActivityModule_ContributesSettingRadioFragment.SettingOverlaySizeFragmentSubcomponent.Factory get() {
          return new SettingOverlaySizeFragmentSubcomponentFactory(appComponentImpl, settingActivitySubcomponentImpl);
        }
      };
      this.settingBufferFragmentSubcomponentFactoryProvider = new Provider<SettingActivityModule_ContributesSettingBufferFragment.SettingBufferFragmentSubcomponent.Factory>() {
        @Override
        public SettingActivityModule_ContributesSettingBufferFragment.SettingBufferFragmentSubcomponent.Factory get() {
          return new SettingBufferFragmentSubcomponentFactory(appComponentImpl, settingActivitySubcomponentImpl);
        }
      };
      // Scoped per activity, and shared with the fragments because they read the same store
      // provider through this graph.
      this.provideSettingDispatcherProvider = DoubleCheck.provider(SettingModule_ProvideSettingDispatcherFactory.create(settingModuleParam));
      // Unscoped, with five inputs: dispatcher, resources, battery optimization, setting use case
      // and theme repository.
      this.settingActionCreatorProvider = SettingActionCreator_Factory.create(provideSettingDispatcherProvider, appComponentImpl.provideResourceProvider, appComponentImpl.batteryOptimizationProvider, appComponentImpl.provideSettingUseCaseProvider, appComponentImpl.provideThemeRepositoryProvider);
      // Unscoped store over the shared dispatcher, a new action creator and the setting use case.
      this.settingStoreProvider = SettingStore_Factory.create(provideSettingDispatcherProvider, settingActionCreatorProvider, appComponentImpl.provideSettingUseCaseProvider);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      // Uses this subcomponent's injector, not the app one, so fragments injected through this
      // activity find the three settings factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SettingActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    /**
     * The 19 app-level entries followed by the three settings fragments, in a new map on every
     * call. Adding any app-level class again here would make build() throw for a duplicate key.
     */
    private Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.builderWithExpectedSize(22).put(BootActivity.class, appComponentImpl.bootActivitySubcomponentFactoryProvider).put(TermsOfUseActivity.class, appComponentImpl.termsOfUseActivitySubcomponentFactoryProvider).put(MainVideoActivity.class, appComponentImpl.mainVideoActivitySubcomponentFactoryProvider).put(ProgramActivity.class, appComponentImpl.programActivitySubcomponentFactoryProvider).put(SettingActivity.class, appComponentImpl.settingActivitySubcomponentFactoryProvider).put(ProgramNotificationActivity.class, appComponentImpl.programNotificationActivitySubcomponentFactoryProvider).put(BrowserActivity.class, appComponentImpl.browserActivitySubcomponentFactoryProvider).put(NonWindowAutoCloseActivity.class, appComponentImpl.nonWindowAutoCloseActivitySubcomponentFactoryProvider).put(NonWindowStartTimeNotificationActivity.class, appComponentImpl.nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider).put(ThemeActivity.class, appComponentImpl.themeActivitySubcomponentFactoryProvider).put(TimetableFragment.class, appComponentImpl.timetableFragmentSubcomponentFactoryProvider).put(RewardedActivity.class, appComponentImpl.rewardedActivitySubcomponentFactoryProvider).put(DeniedExactAlarmActivity.class, appComponentImpl.deniedExactAlarmActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, appComponentImpl.videoPlayerFragmentSubcomponentFactoryProvider).put(NotificationEditFragment.class, appComponentImpl.notificationEditFragmentSubcomponentFactoryProvider).put(PlayerService.class, appComponentImpl.playerServiceSubcomponentFactoryProvider).put(AutoOffTimerWorker.class, appComponentImpl.autoOffTimerWorkerSubcomponentFactoryProvider).put(ProgramScheduleWorker.class, appComponentImpl.programScheduleWorkerSubcomponentFactoryProvider).put(NotificationSendWorker.class, appComponentImpl.notificationSendWorkerSubcomponentFactoryProvider).put(TopSettingFragment.class, topSettingFragmentSubcomponentFactoryProvider).put(SettingOverlaySizeFragment.class, settingOverlaySizeFragmentSubcomponentFactoryProvider).put(SettingBufferFragment.class, settingBufferFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * One entry keyed by SettingStore.class. The activity and all three fragments use this map
     * through viewModelFactory.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(SettingStore.class, settingStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }
  }

  // Holds no providers; it wires the fragment entirely from its parent SettingActivity
  // subcomponent.
  private static final class TopSettingFragmentSubcomponentImpl implements SettingActivityModule_ContributesTopSettingFragment.TopSettingFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl;

    private final TopSettingFragmentSubcomponentImpl topSettingFragmentSubcomponentImpl = this;

    private TopSettingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingActivitySubcomponentImpl settingActivitySubcomponentImpl,
        TopSettingFragment topSettingFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.settingActivitySubcomponentImpl = settingActivitySubcomponentImpl;
    }

    private TopSettingFragment injectTopSettingFragment(TopSettingFragment instance) {
      // Gives the fragment the parent's 22-entry injector, set through
      // SettingSwitchDaggerFragment_MembersInjector. The overlay-size and buffer fragments use
      // SettingRadioDaggerFragment_MembersInjector instead.
      SettingSwitchDaggerFragment_MembersInjector.injectAndroidInjector(instance, settingActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Reuses the parent's viewModelFactory, so its key is SettingStore.class and the store it
      // produces uses the activity's dispatcher.
      TopSettingFragment_MembersInjector.injectStoreProvider(instance, settingActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TopSettingFragment topSettingFragment) {
      injectTopSettingFragment(topSettingFragment);
    }
  }

  // Holds no providers; the fragment's injector and store factory come from the parent settings
  // graph.
  private static final class SettingOverlaySizeFragmentSubcomponentImpl implements SettingActivityModule_ContributesSettingRadioFragment.SettingOverlaySizeFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl;

    private final SettingOverlaySizeFragmentSubcomponentImpl settingOverlaySizeFragmentSubcomponentImpl = this;

    private SettingOverlaySizeFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingActivitySubcomponentImpl settingActivitySubcomponentImpl,
        SettingOverlaySizeFragment settingOverlaySizeFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.settingActivitySubcomponentImpl = settingActivitySubcomponentImpl;
    }

    private SettingOverlaySizeFragment injectSettingOverlaySizeFragment(
        SettingOverlaySizeFragment instance) {
      // The parent's 22-entry injector, set through the radio-fragment members injector.
      SettingRadioDaggerFragment_MembersInjector.injectAndroidInjector(instance, settingActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The same SettingStore-keyed factory the activity receives.
      SettingOverlaySizeFragment_MembersInjector.injectStoreProvider(instance, settingActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(SettingOverlaySizeFragment settingOverlaySizeFragment) {
      injectSettingOverlaySizeFragment(settingOverlaySizeFragment);
    }
  }

  // Holds no providers, mirroring the overlay-size graph but for SettingBufferFragment.
  private static final class SettingBufferFragmentSubcomponentImpl implements SettingActivityModule_ContributesSettingBufferFragment.SettingBufferFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl;

    private final SettingBufferFragmentSubcomponentImpl settingBufferFragmentSubcomponentImpl = this;

    private SettingBufferFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingActivitySubcomponentImpl settingActivitySubcomponentImpl,
        SettingBufferFragment settingBufferFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.settingActivitySubcomponentImpl = settingActivitySubcomponentImpl;
    }

    private SettingBufferFragment injectSettingBufferFragment(SettingBufferFragment instance) {
      // Parent's injector, through the radio-fragment members injector like the overlay-size
      // fragment.
      SettingRadioDaggerFragment_MembersInjector.injectAndroidInjector(instance, settingActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The same SettingStore-keyed factory the activity and the other settings fragments get.
      SettingBufferFragment_MembersInjector.injectStoreProvider(instance, settingActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(SettingBufferFragment settingBufferFragment) {
      injectSettingBufferFragment(settingBufferFragment);
    }
  }

  // Graph for one ProgramActivity and its NotificationRegistrationFragment. It holds ProgramStore
  // wiring, a native video ad and a banner scoped to this activity, and a 20-entry injector that
  // adds the registration fragment.
  private static final class ProgramActivitySubcomponentImpl implements UiModule_ContributeProgramActivity$ag_fan_player_3_2_0_6_release.ProgramActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ProgramActivitySubcomponentImpl programActivitySubcomponentImpl = this;

    private Provider provideProgramDispatcherProvider;

    private Provider programActionCreatorProvider;

    private Provider programStoreProvider;

    private Provider provideNativeVideoAdProvider;

    /**
     * Wraps the activity; only the banner binding takes it.
     */
    private Provider arg0Provider;

    private Provider provideProgramBannerProvider;

    private Provider notificationRegistrationFragmentSubcomponentFactoryProvider;

    private ProgramActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ProgramModule programModuleParam, ProgramActivity activityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(programModuleParam, activityParam);

    }

    /**
     * Uses the 20-entry map, so the registration fragment can be injected through this activity's
     * injector. It is built anew on every call.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The fragment factory provider comes first, then dispatcher, action creator and store.
     * arg0Provider must be set before the banner that reads it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProgramModule programModuleParam,
        final ProgramActivity activityParam) {
      // Each get() returns a new factory carrying this activity's subcomponent.
      this.notificationRegistrationFragmentSubcomponentFactoryProvider = new Provider<ProgramActivityModule_ContributesNotificationRegistrationFragment.NotificationRegistrationFragmentSubcomponent.Factory>() {
        @Override
        public ProgramActivityModule_ContributesNotificationRegistrationFragment.NotificationRegistrationFragmentSubcomponent.Factory get() {
          return new NotificationRegistrationFragmentSubcomponentFactory(appComponentImpl, programActivitySubcomponentImpl);
        }
      };
      // Scoped per activity, shared by the action creator and the store.
      this.provideProgramDispatcherProvider = DoubleCheck.provider(ProgramModule_ProvideProgramDispatcherFactory.create(programModuleParam));
      // Unscoped, with seven inputs, including the app-wide notification scheduler and program
      // time use case.
      this.programActionCreatorProvider = ProgramActionCreator_Factory.create(provideProgramDispatcherProvider, appComponentImpl.programTimeUseCaseProvider, appComponentImpl.programNotificationSchedulerProvider, appComponentImpl.appStateRepositoryProvider, appComponentImpl.provideResourceProvider, appComponentImpl.provideThemeRepositoryProvider, appComponentImpl.networkConnectionCompatProvider);
      // Unscoped store over the dispatcher, the action creator and the app's LicenseManager.
      this.programStoreProvider = ProgramStore_Factory.create(provideProgramDispatcherProvider, programActionCreatorProvider, appComponentImpl.provideLicenseManagerProvider);
      // Built from the Application rather than the activity, and scoped, so repeated gets in this
      // graph return one ad object.
      this.provideNativeVideoAdProvider = DoubleCheck.provider(ProgramModule_ProvideNativeVideoAdFactory.create(programModuleParam, appComponentImpl.applicationProvider));
      this.arg0Provider = InstanceFactory.create(activityParam);
      // Built by the module from the activity through arg0Provider, assigned on the line above.
      this.provideProgramBannerProvider = DoubleCheck.provider(ProgramModule_ProvideProgramBannerFactory.create(programModuleParam, arg0Provider));
    }

    private ProgramActivity injectProgramActivity(ProgramActivity instance) {
      // The activity's own 20-entry injector, not the app-level one.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ProgramActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      // Both the ad and the banner come from this subcomponent's scoped providers.
      ProgramActivity_MembersInjector.injectNativeVideoAd(instance, (NativeVideoAd) provideNativeVideoAdProvider.get());
      ProgramActivity_MembersInjector.injectProgramBanner(instance, (ProgramBanner) provideProgramBannerProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgramActivity activity) {
      injectProgramActivity(activity);
    }

    /**
     * The 19 app-level entries plus NotificationRegistrationFragment, in a new map on every call.
     */
    private Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.builderWithExpectedSize(20).put(BootActivity.class, appComponentImpl.bootActivitySubcomponentFactoryProvider).put(TermsOfUseActivity.class, appComponentImpl.termsOfUseActivitySubcomponentFactoryProvider).put(MainVideoActivity.class, appComponentImpl.mainVideoActivitySubcomponentFactoryProvider).put(ProgramActivity.class, appComponentImpl.programActivitySubcomponentFactoryProvider).put(SettingActivity.class, appComponentImpl.settingActivitySubcomponentFactoryProvider).put(ProgramNotificationActivity.class, appComponentImpl.programNotificationActivitySubcomponentFactoryProvider).put(BrowserActivity.class, appComponentImpl.browserActivitySubcomponentFactoryProvider).put(NonWindowAutoCloseActivity.class, appComponentImpl.nonWindowAutoCloseActivitySubcomponentFactoryProvider).put(NonWindowStartTimeNotificationActivity.class, appComponentImpl.nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider).put(ThemeActivity.class, appComponentImpl.themeActivitySubcomponentFactoryProvider).put(TimetableFragment.class, appComponentImpl.timetableFragmentSubcomponentFactoryProvider).put(RewardedActivity.class, appComponentImpl.rewardedActivitySubcomponentFactoryProvider).put(DeniedExactAlarmActivity.class, appComponentImpl.deniedExactAlarmActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, appComponentImpl.videoPlayerFragmentSubcomponentFactoryProvider).put(NotificationEditFragment.class, appComponentImpl.notificationEditFragmentSubcomponentFactoryProvider).put(PlayerService.class, appComponentImpl.playerServiceSubcomponentFactoryProvider).put(AutoOffTimerWorker.class, appComponentImpl.autoOffTimerWorkerSubcomponentFactoryProvider).put(ProgramScheduleWorker.class, appComponentImpl.programScheduleWorkerSubcomponentFactoryProvider).put(NotificationSendWorker.class, appComponentImpl.notificationSendWorkerSubcomponentFactoryProvider).put(NotificationRegistrationFragment.class, notificationRegistrationFragmentSubcomponentFactoryProvider).build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * One entry keyed by ProgramStore.class. The registration fragment reuses it through
     * viewModelFactory.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(ProgramStore.class, programStoreProvider);
    }
  }

  // Wires the fragment from its parent ProgramActivity subcomponent: the parent's 20-entry
  // injector and its factory keyed by ProgramStore.class.
  private static final class NotificationRegistrationFragmentSubcomponentImpl implements ProgramActivityModule_ContributesNotificationRegistrationFragment.NotificationRegistrationFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ProgramActivitySubcomponentImpl programActivitySubcomponentImpl;

    private final NotificationRegistrationFragmentSubcomponentImpl notificationRegistrationFragmentSubcomponentImpl = this;

    private NotificationRegistrationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ProgramActivitySubcomponentImpl programActivitySubcomponentImpl,
        NotificationRegistrationFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.programActivitySubcomponentImpl = programActivitySubcomponentImpl;

    }

    @Override
    public void inject(NotificationRegistrationFragment fragment) {
      injectNotificationRegistrationFragment(fragment);
    }

    private NotificationRegistrationFragment injectNotificationRegistrationFragment(
        NotificationRegistrationFragment instance) {
      // The parent's injector, so anything the fragment injects resolves among the 20 entries.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, programActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The fragment gets the parent's ProgramStore-keyed factory, so the store it creates uses
      // the activity's dispatcher.
      NotificationRegistrationFragment_MembersInjector.injectStoreProvider(instance, programActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  // Graph for the main video screen and its nine dialog fragments. It holds two stores with
  // separate dispatchers, UI helpers and ad banners built from the activity, and a 28-entry
  // injector. Dialog subcomponents borrow this injector and the two-store viewModelFactory.
  private static final class MainVideoActivitySubcomponentImpl implements UiModule_ContributeMainTestActivity$ag_fan_player_3_2_0_6_release.MainVideoActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl = this;

    /**
     * Nine unscoped dialog-factory providers; each get() returns a new factory bound to this
     * activity graph.
     */
    private Provider finishDialogFragmentSubcomponentFactoryProvider;

    private Provider autoOffTimerSettingDialogFragmentSubcomponentFactoryProvider;

    private Provider autoOffTimerCancelDialogFragmentSubcomponentFactoryProvider;

    private Provider autoCloseDialogFragmentSubcomponentFactoryProvider;

    private Provider startupInformationDialogFragmentSubcomponentFactoryProvider;

    private Provider provideDialogFragmentSubcomponentFactoryProvider;

    private Provider notLicenseDialogFragmentSubcomponentFactoryProvider;

    private Provider updateDialogFragmentSubcomponentFactoryProvider;

    private Provider bugInformationDialogFragmentSubcomponentFactoryProvider;

    /**
     * Dispatcher for MainVideoStore and its action creator.
     */
    private Provider provideMainDispatcherProvider;

    private Provider drawerListUseCaseProvider;

    private Provider startupListUseCaseProvider;

    private Provider contactUsProvider;

    private Provider mainVideoActionCreatorProvider;

    private Provider mainVideoStoreProvider;

    /**
     * A second, separate dispatcher. TimerStore and its action creator are wired to this one, not
     * to the main dispatcher.
     */
    private Provider provideTimerDispatcherProvider;

    private Provider timerActionCreatorProvider;

    private Provider timerStoreProvider;

    /**
     * Wraps the activity for the five module bindings that need it.
     */
    private Provider arg0Provider;

    private Provider provideSystemUiControllerProvider;

    private Provider provideOrientationManagerProvider;

    private Provider provideToolbarAnimationManagerProvider;

    private Provider provideMainBannerProvider;

    private Provider provideFinishBannerProvider;

    private Provider provideFinishRectangleBannerProvider;

    /**
     * Scoped BannerSet built from the two finish banners.
     */
    private Provider provideBannerSetProvider;

    private MainVideoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoModule module, MainVideoActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, activity);
    }

    /**
     * Dialog factory providers come first, then the main store chain, the timer chain, and finally
     * the activity-bound helpers and banners, each after the inputs it needs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainVideoModule module, final MainVideoActivity activity) {
      // Captures mainVideoActivitySubcomponentImpl, so the dialog subcomponent it makes can reach
      // this activity's injector and store factory.
      this.finishDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesFinishDialogFragment.FinishDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesFinishDialogFragment.FinishDialogFragmentSubcomponent.Factory get() {
          return new FinishDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      this.autoOffTimerSettingDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesOffTimerSettingDialogFragment.AutoOffTimerSettingDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesOffTimerSettingDialogFragment.AutoOffTimerSettingDialogFragmentSubcomponent.Factory get() {
          return new AutoOffTimerSettingDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      this.autoOffTimerCancelDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesOffTimerCancelDialogFragment.AutoOffTimerCancelDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesOffTimerCancelDialogFragment.AutoOffTimerCancelDialogFragmentSubcomponent.Factory get() {
          return new AutoOffTimerCancelDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      this.autoCloseDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesAutoCloseDialogFragment.AutoCloseDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesAutoCloseDialogFragment.AutoCloseDialogFragmentSubcomponent.Factory get() {
          return new AutoCloseDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      this.startupInformationDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesStartupInformationDialogFragment.StartupInformationDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesStartupInformationDialogFragment.StartupInformationDialogFragmentSubcomponent.Factory get() {
          return new StartupInformationDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      this.provideDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesProvideDialogFragment.ProvideDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesProvideDialogFragment.ProvideDialogFragmentSubcomponent.Factory get() {
          return new ProvideDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      this.notLicenseDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesNotLicenseDialogFragment.NotLicenseDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesNotLicenseDialogFragment.NotLicenseDialogFragmentSubcomponent.Factory get() {
          return new NotLicenseDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      this.updateDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesUpdateDialogFragment.UpdateDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesUpdateDialogFragment.UpdateDialogFragmentSubcomponent.Factory get() {
          return new UpdateDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      this.bugInformationDialogFragmentSubcomponentFactoryProvider = new Provider<MainVideoActivityModule_ContributesBugInformationDialogFragment.BugInformationDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainVideoActivityModule_ContributesBugInformationDialogFragment.BugInformationDialogFragmentSubcomponent.Factory get() {
          return new BugInformationDialogFragmentSubcomponentFactory(appComponentImpl, mainVideoActivitySubcomponentImpl);
        }
      };
      // Scoped per activity; the main action creator and store share it.
      this.provideMainDispatcherProvider = DoubleCheck.provider(MainVideoModule_ProvideMainDispatcherFactory.create(module));
      // Drawer list use case scoped to this activity, built from the app's resources.
      this.drawerListUseCaseProvider = DoubleCheck.provider(DrawerListUseCase_Factory.create(appComponentImpl.provideResourceProvider));
      // Scoped startup list use case. It takes five app-level inputs, including the version use
      // case and battery optimization.
      this.startupListUseCaseProvider = DoubleCheck.provider(StartupListUseCase_Factory.create(appComponentImpl.applicationProvider, appComponentImpl.provideResourceProvider, appComponentImpl.versionUseCaseProvider, appComponentImpl.provideLicenseManagerProvider, appComponentImpl.batteryOptimizationProvider));
      // Unscoped; the action creator below is scoped, so ContactUs is read only when that action
      // creator is built.
      this.contactUsProvider = ContactUs_Factory.create(appComponentImpl.provideResourceProvider);
      // Scoped, with eleven inputs, so every MainVideoStore from this graph shares one action
      // creator.
      this.mainVideoActionCreatorProvider = DoubleCheck.provider(MainVideoActionCreator_Factory.create(provideMainDispatcherProvider, appComponentImpl.provideSettingsRepositoryProvider, appComponentImpl.appStateRepositoryProvider, appComponentImpl.provideThemeRepositoryProvider, drawerListUseCaseProvider, startupListUseCaseProvider, appComponentImpl.autoOffTimerSchedulerProvider, appComponentImpl.provideResourceProvider, contactUsProvider, appComponentImpl.informationUseCaseProvider, appComponentImpl.provideLicenseManagerProvider));
      // Unscoped store over the dispatcher, the shared action creator, license manager, settings
      // and auto-off scheduler.
      this.mainVideoStoreProvider = MainVideoStore_Factory.create(provideMainDispatcherProvider, mainVideoActionCreatorProvider, appComponentImpl.provideLicenseManagerProvider, appComponentImpl.provideSettingsRepositoryProvider, appComponentImpl.autoOffTimerSchedulerProvider);
      // The timer dispatcher is scoped per activity and separate from the main one.
      this.provideTimerDispatcherProvider = DoubleCheck.provider(MainVideoModule_ProvideTimerDispatcherFactory.create(module));
      // Unscoped; each TimerStore gets a new action creator on the timer dispatcher.
      this.timerActionCreatorProvider = TimerActionCreator_Factory.create(provideTimerDispatcherProvider, appComponentImpl.autoOffTimerSchedulerProvider);
      this.timerStoreProvider = TimerStore_Factory.create(provideTimerDispatcherProvider, timerActionCreatorProvider);
      // Assigned before the five module bindings that read it.
      this.arg0Provider = InstanceFactory.create(activity);
      // System UI controller, orientation manager and toolbar animation manager are each built
      // from the activity and scoped to this graph.
      this.provideSystemUiControllerProvider = DoubleCheck.provider(MainVideoModule_ProvideSystemUiControllerFactory.create(module, arg0Provider));
      this.provideOrientationManagerProvider = DoubleCheck.provider(MainVideoModule_ProvideOrientationManagerFactory.create(module, arg0Provider));
      this.provideToolbarAnimationManagerProvider = DoubleCheck.provider(MainVideoModule_ProvideToolbarAnimationManagerFactory.create(module, arg0Provider));
      // The main banner and the two finish banners are each scoped per activity.
      this.provideMainBannerProvider = DoubleCheck.provider(MainVideoModule_ProvideMainBannerFactory.create(module, arg0Provider));
      this.provideFinishBannerProvider = DoubleCheck.provider(MainVideoModule_ProvideFinishBannerFactory.create(module, arg0Provider));
      this.provideFinishRectangleBannerProvider = DoubleCheck.provider(MainVideoModule_ProvideFinishRectangleBannerFactory.create(module, arg0Provider));
      // Needs both finish banners from the two lines above. It is built from the same scoped
      // instances their providers return.
      this.provideBannerSetProvider = DoubleCheck.provider(MainVideoModule_ProvideBannerSetFactory.create(module, provideFinishBannerProvider, provideFinishRectangleBannerProvider));
    }

    private MainVideoActivity injectMainVideoActivity(MainVideoActivity instance) {
      // The activity's own 28-entry injector, so the nine dialog fragments find their factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The factory maps both MainVideoStore.class and TimerStore.class.
      MainVideoActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      MainVideoActivity_MembersInjector.injectSystemUiController(instance, (SystemUiController) provideSystemUiControllerProvider.get());
      MainVideoActivity_MembersInjector.injectOrientationManager(instance, (OrientationManager) provideOrientationManagerProvider.get());
      MainVideoActivity_MembersInjector.injectToolbarAnimationManager(instance, (ToolbarAnimationManager) provideToolbarAnimationManagerProvider.get());
      MainVideoActivity_MembersInjector.injectMainBanner(instance, (MainBanner) provideMainBannerProvider.get());
      // The BannerSet built on this graph's finish banners is injected through
      // injectAdMobFinishBannerSet.
      MainVideoActivity_MembersInjector.injectAdMobFinishBannerSet(instance, (BannerSet) provideBannerSetProvider.get());
      return instance;
    }

    /**
     * A new injector over the 28-entry map on every call; the activity and every dialog
     * subcomponent use it.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The 19 app-level entries plus the nine dialog fragments. A duplicate class would make
     * build() throw IllegalArgumentException.
     */
    private Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.builderWithExpectedSize(28).put(BootActivity.class, appComponentImpl.bootActivitySubcomponentFactoryProvider).put(TermsOfUseActivity.class, appComponentImpl.termsOfUseActivitySubcomponentFactoryProvider).put(MainVideoActivity.class, appComponentImpl.mainVideoActivitySubcomponentFactoryProvider).put(ProgramActivity.class, appComponentImpl.programActivitySubcomponentFactoryProvider).put(SettingActivity.class, appComponentImpl.settingActivitySubcomponentFactoryProvider).put(ProgramNotificationActivity.class, appComponentImpl.programNotificationActivitySubcomponentFactoryProvider).put(BrowserActivity.class, appComponentImpl.browserActivitySubcomponentFactoryProvider).put(NonWindowAutoCloseActivity.class, appComponentImpl.nonWindowAutoCloseActivitySubcomponentFactoryProvider).put(NonWindowStartTimeNotificationActivity.class, appComponentImpl.nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider).put(ThemeActivity.class, appComponentImpl.themeActivitySubcomponentFactoryProvider).put(TimetableFragment.class, appComponentImpl.timetableFragmentSubcomponentFactoryProvider).put(RewardedActivity.class, appComponentImpl.rewardedActivitySubcomponentFactoryProvider).put(DeniedExactAlarmActivity.class, appComponentImpl.deniedExactAlarmActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, appComponentImpl.videoPlayerFragmentSubcomponentFactoryProvider).put(NotificationEditFragment.class, appComponentImpl.notificationEditFragmentSubcomponentFactoryProvider).put(PlayerService.class, appComponentImpl.playerServiceSubcomponentFactoryProvider).put(AutoOffTimerWorker.class, appComponentImpl.autoOffTimerWorkerSubcomponentFactoryProvider).put(ProgramScheduleWorker.class, appComponentImpl.programScheduleWorkerSubcomponentFactoryProvider).put(NotificationSendWorker.class, appComponentImpl.notificationSendWorkerSubcomponentFactoryProvider).put(FinishDialogFragment.class, finishDialogFragmentSubcomponentFactoryProvider).put(AutoOffTimerSettingDialogFragment.class, autoOffTimerSettingDialogFragmentSubcomponentFactoryProvider).put(AutoOffTimerCancelDialogFragment.class, autoOffTimerCancelDialogFragmentSubcomponentFactoryProvider).put(AutoCloseDialogFragment.class, autoCloseDialogFragmentSubcomponentFactoryProvider).put(StartupInformationDialogFragment.class, startupInformationDialogFragmentSubcomponentFactoryProvider).put(ProvideDialogFragment.class, provideDialogFragmentSubcomponentFactoryProvider).put(NotLicenseDialogFragment.class, notLicenseDialogFragmentSubcomponentFactoryProvider).put(UpdateDialogFragment.class, updateDialogFragmentSubcomponentFactoryProvider).put(BugInformationDialogFragment.class, bugInformationDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Two entries with distinct keys; ImmutableMap.of throws on duplicate keys.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(MainVideoStore.class, mainVideoStoreProvider, TimerStore.class, timerStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(MainVideoActivity activity) {
      injectMainVideoActivity(activity);
    }
  }

  // No providers of its own. It reads the parent main video graph's injector and its two-store
  // factory.
  private static final class AutoOffTimerCancelDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesOffTimerCancelDialogFragment.AutoOffTimerCancelDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private final AutoOffTimerCancelDialogFragmentSubcomponentImpl autoOffTimerCancelDialogFragmentSubcomponentImpl = this;

    private AutoOffTimerCancelDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        AutoOffTimerCancelDialogFragment autoOffTimerCancelDialogFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private AutoOffTimerCancelDialogFragment injectAutoOffTimerCancelDialogFragment(
        AutoOffTimerCancelDialogFragment instance) {
      // The parent's 28-entry injector.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The two-store factory, through which the dialog can reach MainVideoStore or TimerStore.
      AutoOffTimerCancelDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AutoOffTimerCancelDialogFragment fragment) {
      injectAutoOffTimerCancelDialogFragment(fragment);
    }
  }

  // Besides the parent's injector and factory, it fills resources and a timer.
  private static final class AutoCloseDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesAutoCloseDialogFragment.AutoCloseDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private final AutoCloseDialogFragmentSubcomponentImpl autoCloseDialogFragmentSubcomponentImpl = this;

    private AutoCloseDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        AutoCloseDialogFragment autoCloseDialogFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private AutoCloseDialogFragment injectAutoCloseDialogFragment(AutoCloseDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      AutoCloseDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      AutoCloseDialogFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      // A new IntervalTimer per dialog injection, never shared with the activity or another
      // dialog.
      AutoCloseDialogFragment_MembersInjector.injectTimer(instance, new IntervalTimer());
      return instance;
    }

    @Override
    public void inject(AutoCloseDialogFragment fragment) {
      injectAutoCloseDialogFragment(fragment);
    }
  }

  // Fills only the injector and the store factory from the parent graph.
  private static final class StartupInformationDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesStartupInformationDialogFragment.StartupInformationDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private final StartupInformationDialogFragmentSubcomponentImpl startupInformationDialogFragmentSubcomponentImpl = this;

    private StartupInformationDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        StartupInformationDialogFragment startupInformationDialogFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private StartupInformationDialogFragment injectStartupInformationDialogFragment(
        StartupInformationDialogFragment instance) {
      // The parent's 28-entry injector.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      StartupInformationDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(StartupInformationDialogFragment fragment) {
      injectStartupInformationDialogFragment(fragment);
    }
  }

  // Fills the injector and store factory from the parent graph.
  private static final class ProvideDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesProvideDialogFragment.ProvideDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private final ProvideDialogFragmentSubcomponentImpl provideDialogFragmentSubcomponentImpl = this;

    private ProvideDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        ProvideDialogFragment provideDialogFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private ProvideDialogFragment injectProvideDialogFragment(ProvideDialogFragment instance) {
      // The injector is set through DaggerBottomSheetDialogFragment_MembersInjector, unlike the
      // AppCompat dialog injector the other main video dialogs use.
      DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ProvideDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ProvideDialogFragment fragment) {
      injectProvideDialogFragment(fragment);
    }
  }

  // Fills the parent's injector and factory plus the shared ResourceProvider.
  private static final class NotLicenseDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesNotLicenseDialogFragment.NotLicenseDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private final NotLicenseDialogFragmentSubcomponentImpl notLicenseDialogFragmentSubcomponentImpl = this;

    private NotLicenseDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        NotLicenseDialogFragment notLicenseDialogFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private NotLicenseDialogFragment injectNotLicenseDialogFragment(
        NotLicenseDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      NotLicenseDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      // The app-scoped ResourceProvider, the same instance the activity graph uses.
      NotLicenseDialogFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    @Override
    public void inject(NotLicenseDialogFragment fragment) {
      injectNotLicenseDialogFragment(fragment);
    }
  }

  // Same wiring as the not-license dialog: parent injector, parent factory and app resources.
  private static final class UpdateDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesUpdateDialogFragment.UpdateDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private final UpdateDialogFragmentSubcomponentImpl updateDialogFragmentSubcomponentImpl = this;

    private UpdateDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        UpdateDialogFragment updateDialogFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private UpdateDialogFragment injectUpdateDialogFragment(UpdateDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      UpdateDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      // App-scoped ResourceProvider.
      UpdateDialogFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    @Override
    public void inject(UpdateDialogFragment fragment) {
      injectUpdateDialogFragment(fragment);
    }
  }

  // Parent injector, parent two-store factory and app resources.
  private static final class BugInformationDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesBugInformationDialogFragment.BugInformationDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private final BugInformationDialogFragmentSubcomponentImpl bugInformationDialogFragmentSubcomponentImpl = this;

    private BugInformationDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        BugInformationDialogFragment bugInformationDialogFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private BugInformationDialogFragment injectBugInformationDialogFragment(
        BugInformationDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BugInformationDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      // App-scoped ResourceProvider.
      BugInformationDialogFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    @Override
    public void inject(BugInformationDialogFragment fragment) {
      injectBugInformationDialogFragment(fragment);
    }
  }

  // Fills only the parent's injector and two-store factory.
  private static final class AutoOffTimerSettingDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesOffTimerSettingDialogFragment.AutoOffTimerSettingDialogFragmentSubcomponent {
    private final AutoOffTimerSettingDialogFragmentSubcomponentImpl autoOffTimerSettingDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private AutoOffTimerSettingDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        AutoOffTimerSettingDialogFragment autoOffTimerSettingDialogFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private AutoOffTimerSettingDialogFragment injectAutoOffTimerSettingDialogFragment(
        AutoOffTimerSettingDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The same two-store factory as the cancel dialog, so both timer dialogs can reach
      // TimerStore.
      AutoOffTimerSettingDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AutoOffTimerSettingDialogFragment fragment) {
      injectAutoOffTimerSettingDialogFragment(fragment);
    }
  }

  // Fills only the parent's injector and two-store factory.
  private static final class FinishDialogFragmentSubcomponentImpl implements MainVideoActivityModule_ContributesFinishDialogFragment.FinishDialogFragmentSubcomponent {
    private final FinishDialogFragmentSubcomponentImpl finishDialogFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private FinishDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl,
        FinishDialogFragment finishDialogFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;

    }

    private FinishDialogFragment injectFinishDialogFragment(FinishDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The parent's factory keyed by MainVideoStore.class and TimerStore.class.
      FinishDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(FinishDialogFragment fragment) {
      injectFinishDialogFragment(fragment);
    }
  }

  // Graph for one TermsOfUseActivity: a dispatcher, an unscoped action creator over the app-state
  // repository, and an unscoped store.
  private static final class TermsOfUseActivitySubcomponentImpl implements UiModule_ContributeTermsOfUseActivity$ag_fan_player_3_2_0_6_release.TermsOfUseActivitySubcomponent {
    private final TermsOfUseActivitySubcomponentImpl termsOfUseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider provideTermsOfUseDispatcherProvider;

    private Provider termsOfUseActionCreatorProvider;

    private Provider termsOfUseStoreProvider;

    private TermsOfUseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TermsOfUseModule termsOfUseModuleParam,
        TermsOfUseActivity termsOfUseActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(termsOfUseModuleParam, termsOfUseActivityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TermsOfUseModule termsOfUseModuleParam,
        final TermsOfUseActivity termsOfUseActivityParam) {
      // Scoped per activity, shared by the action creator and store.
      this.provideTermsOfUseDispatcherProvider = DoubleCheck.provider(TermsOfUseModule_ProvideTermsOfUseDispatcherFactory.create(termsOfUseModuleParam));

      // Unscoped; it writes through the app's shared AppStateRepository.
      this.termsOfUseActionCreatorProvider = TermsOfUseActionCreator_Factory.create(provideTermsOfUseDispatcherProvider, appComponentImpl.appStateRepositoryProvider);
      // The store takes only the dispatcher and the action creator.
      this.termsOfUseStoreProvider = TermsOfUseStore_Factory.create(provideTermsOfUseDispatcherProvider, termsOfUseActionCreatorProvider);
    }

    private TermsOfUseActivity injectTermsOfUseActivity(TermsOfUseActivity instance) {
      // App-level injector plus a factory keyed by TermsOfUseStore.class.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TermsOfUseActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(TermsOfUseStore.class, termsOfUseStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(TermsOfUseActivity activity) {
      injectTermsOfUseActivity(activity);
    }
  }

  // Keeps only the app component. Every member it fills is an app-scoped singleton.
  private static final class BootActivitySubcomponentImpl implements UiModule_ContributeBootActivity$ag_fan_player_3_2_0_6_release.BootActivitySubcomponent {
    private final BootActivitySubcomponentImpl bootActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BootActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BootActivity bootActivityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private BootActivity injectBootActivity(BootActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // These four gets resolve to the same app state, network, license and theme objects App and
      // the other screens hold.
      BootActivity_MembersInjector.injectAppStateRepository(instance, (AppStateRepository) appComponentImpl.appStateRepositoryProvider.get());
      BootActivity_MembersInjector.injectNetworkConnectionCompat(instance, (NetworkConnectionCompat) appComponentImpl.networkConnectionCompatProvider.get());
      BootActivity_MembersInjector.injectLicenseManager(instance, (LicenseManager) appComponentImpl.provideLicenseManagerProvider.get());
      BootActivity_MembersInjector.injectThemeRepository(instance, (ThemeRepository) appComponentImpl.provideThemeRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BootActivity activity) {
      injectBootActivity(activity);
    }
  }

  // Returned by autoOffTimerWorkerSubcomponentFactoryProvider. It holds only the app component.
  private static final class AutoOffTimerWorkerSubcomponentFactory implements WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release.AutoOffTimerWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AutoOffTimerWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release.AutoOffTimerWorkerSubcomponent create(
        AutoOffTimerWorker worker) {
      // A null worker fails with NullPointerException before construction.
      Preconditions.checkNotNull(worker);
      // The subcomponent ignores the worker at construction and fills it only in inject.
      return new AutoOffTimerWorkerSubcomponentImpl(appComponentImpl, worker);
    }
  }

  // Returned by playerServiceSubcomponentFactoryProvider; it holds only the app component.
  private static final class PlayerServiceSubcomponentFactory implements ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PlayerServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent create(
        PlayerService service) {
      // A null service is rejected with NullPointerException.
      Preconditions.checkNotNull(service);
      // A new PlayerModule for every service, so module-provided bindings are never shared between
      // service instances.
      return new PlayerServiceSubcomponentImpl(appComponentImpl, new PlayerModule(), service);
    }
  }

  // Returned by notificationEditFragmentSubcomponentFactoryProvider; it holds only the app
  // component.
  private static final class NotificationEditFragmentSubcomponentFactory implements UiModule_ContributeNotificationEditFragmentModule$ag_fan_player_3_2_0_6_release.NotificationEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeNotificationEditFragmentModule$ag_fan_player_3_2_0_6_release.NotificationEditFragmentSubcomponent create(
        NotificationEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new NotificationEditModule per fragment, so each fragment graph builds its own
      // dispatcher.
      return new NotificationEditFragmentSubcomponentImpl(appComponentImpl, new NotificationEditModule(), fragment);
    }
  }

  // Returned by videoPlayerFragmentSubcomponentFactoryProvider; it holds only the app component.
  private static final class VideoPlayerFragmentSubcomponentFactory implements UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release.VideoPlayerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoPlayerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release.VideoPlayerFragmentSubcomponent create(
        VideoPlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new VideoPlayerModule per fragment, giving each fragment its own dispatcher.
      return new VideoPlayerFragmentSubcomponentImpl(appComponentImpl, new VideoPlayerModule(), fragment);
    }
  }

  // Returned by deniedExactAlarmActivitySubcomponentFactoryProvider; it holds only the app
  // component.
  private static final class DeniedExactAlarmActivitySubcomponentFactory implements UiModule_ContributeDeniedExactAlarmActivity$ag_fan_player_3_2_0_6_release.DeniedExactAlarmActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeniedExactAlarmActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeDeniedExactAlarmActivity$ag_fan_player_3_2_0_6_release.DeniedExactAlarmActivitySubcomponent create(
        DeniedExactAlarmActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module is needed, since the subcomponent keeps no providers.
      return new DeniedExactAlarmActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Returned by rewardedActivitySubcomponentFactoryProvider; it holds only the app component.
  private static final class RewardedActivitySubcomponentFactory implements UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release.RewardedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RewardedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release.RewardedActivitySubcomponent create(
        RewardedActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module; the subcomponent reads the license manager from the app graph.
      return new RewardedActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Returned by timetableFragmentSubcomponentFactoryProvider; it holds only the app component.
  private static final class TimetableFragmentSubcomponentFactory implements UiModule_ContributeTimetableFragmentModule$ag_fan_player_3_2_0_6_release.TimetableFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimetableFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeTimetableFragmentModule$ag_fan_player_3_2_0_6_release.TimetableFragmentSubcomponent create(
        TimetableFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new TimetableModule per fragment, so each fragment gets its own dispatcher.
      return new TimetableFragmentSubcomponentImpl(appComponentImpl, new TimetableModule(), fragment);
    }
  }

  // Returned by themeActivitySubcomponentFactoryProvider; it holds only the app component.
  private static final class ThemeActivitySubcomponentFactory implements UiModule_ContributeThemeActivity$ag_fan_player_3_2_0_6_release.ThemeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ThemeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeThemeActivity$ag_fan_player_3_2_0_6_release.ThemeActivitySubcomponent create(
        ThemeActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new ThemeModule per activity, so each activity gets its own dispatcher and scoped action
      // creator.
      return new ThemeActivitySubcomponentImpl(appComponentImpl, new ThemeModule(), activity);
    }
  }

  // Returned by nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider; it holds only
  // the app component.
  private static final class NonWindowStartTimeNotificationActivitySubcomponentFactory implements UiModule_ContributeNonWindowStartTimeNotificationActivity$ag_fan_player_3_2_0_6_release.NonWindowStartTimeNotificationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NonWindowStartTimeNotificationActivitySubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeNonWindowStartTimeNotificationActivity$ag_fan_player_3_2_0_6_release.NonWindowStartTimeNotificationActivitySubcomponent create(
        NonWindowStartTimeNotificationActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module; the subcomponent keeps no providers.
      return new NonWindowStartTimeNotificationActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Returned by nonWindowAutoCloseActivitySubcomponentFactoryProvider; it holds only the app
  // component.
  private static final class NonWindowAutoCloseActivitySubcomponentFactory implements UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release.NonWindowAutoCloseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NonWindowAutoCloseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release.NonWindowAutoCloseActivitySubcomponent create(
        NonWindowAutoCloseActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module; the timer is made directly with new during injection.
      return new NonWindowAutoCloseActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Returned by browserActivitySubcomponentFactoryProvider; it holds only the app component.
  private static final class BrowserActivitySubcomponentFactory implements UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release.BrowserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BrowserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release.BrowserActivitySubcomponent create(
        BrowserActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new BrowserModule per activity, so the scoped SystemUiController is never shared between
      // browser instances.
      return new BrowserActivitySubcomponentImpl(appComponentImpl, new BrowserModule(), activity);
    }
  }

  // Returned by bootActivitySubcomponentFactoryProvider; it holds only the app component.
  private static final class BootActivitySubcomponentFactory implements UiModule_ContributeBootActivity$ag_fan_player_3_2_0_6_release.BootActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BootActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeBootActivity$ag_fan_player_3_2_0_6_release.BootActivitySubcomponent create(
        BootActivity activity) {
      Preconditions.checkNotNull(activity);
      // No module; every binding the boot activity receives is app-level.
      return new BootActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Returned by termsOfUseActivitySubcomponentFactoryProvider; it holds only the app component.
  private static final class TermsOfUseActivitySubcomponentFactory implements UiModule_ContributeTermsOfUseActivity$ag_fan_player_3_2_0_6_release.TermsOfUseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TermsOfUseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeTermsOfUseActivity$ag_fan_player_3_2_0_6_release.TermsOfUseActivitySubcomponent create(
        TermsOfUseActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new TermsOfUseModule per activity, giving it its own dispatcher.
      return new TermsOfUseActivitySubcomponentImpl(appComponentImpl, new TermsOfUseModule(), activity);
    }
  }

  // Returned by mainVideoActivitySubcomponentFactoryProvider; it holds only the app component.
  private static final class MainVideoActivitySubcomponentFactory implements UiModule_ContributeMainTestActivity$ag_fan_player_3_2_0_6_release.MainVideoActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainVideoActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeMainTestActivity$ag_fan_player_3_2_0_6_release.MainVideoActivitySubcomponent create(
        MainVideoActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new MainVideoModule per activity, so dispatchers, UI helpers and banners are built per
      // activity instance.
      return new MainVideoActivitySubcomponentImpl(appComponentImpl, new MainVideoModule(), activity);
    }
  }

  // Returned by programActivitySubcomponentFactoryProvider; it holds only the app component.
  private static final class ProgramActivitySubcomponentFactory implements UiModule_ContributeProgramActivity$ag_fan_player_3_2_0_6_release.ProgramActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProgramActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeProgramActivity$ag_fan_player_3_2_0_6_release.ProgramActivitySubcomponent create(
        ProgramActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new ProgramModule per activity, so the dispatcher, ad and banner belong to that
      // activity's graph.
      return new ProgramActivitySubcomponentImpl(appComponentImpl, new ProgramModule(), activity);
    }
  }

  // Returned by settingActivitySubcomponentFactoryProvider; it holds only the app component.
  private static final class SettingActivitySubcomponentFactory implements UiModule_ContributeSettingActivity$ag_fan_player_3_2_0_6_release.SettingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeSettingActivity$ag_fan_player_3_2_0_6_release.SettingActivitySubcomponent create(
        SettingActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new SettingModule per activity, so the dispatcher shared with its fragments is per
      // activity.
      return new SettingActivitySubcomponentImpl(appComponentImpl, new SettingModule(), activity);
    }
  }

  // Returned by programNotificationActivitySubcomponentFactoryProvider; it holds only the app
  // component.
  private static final class ProgramNotificationActivitySubcomponentFactory implements UiModule_ContributeProgramNotificationActivity$ag_fan_player_3_2_0_6_release.ProgramNotificationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProgramNotificationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeProgramNotificationActivity$ag_fan_player_3_2_0_6_release.ProgramNotificationActivitySubcomponent create(
        ProgramNotificationActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new ProgramNotificationModule per activity, giving it its own dispatcher.
      return new ProgramNotificationActivitySubcomponentImpl(appComponentImpl, new ProgramNotificationModule(), activity);
    }
  }

  // Created by SettingActivity's overlay-size factory provider. It carries the activity graph the
  // fragment is wired from.
  private static final class SettingOverlaySizeFragmentSubcomponentFactory implements SettingActivityModule_ContributesSettingRadioFragment.SettingOverlaySizeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl;

    private SettingOverlaySizeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SettingActivitySubcomponentImpl settingActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.settingActivitySubcomponentImpl = settingActivitySubcomponentImpl;
    }

    @Override
    public SettingActivityModule_ContributesSettingRadioFragment.SettingOverlaySizeFragmentSubcomponent create(
        SettingOverlaySizeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The new subcomponent takes its injector and store factory from the settings graph captured
      // here.
      return new SettingOverlaySizeFragmentSubcomponentImpl(appComponentImpl, settingActivitySubcomponentImpl, fragment);
    }
  }

  // Created by ProgramActivity's registration factory provider. It carries that activity's graph
  // so the fragment shares its ProgramStore provider.
  private static final class NotificationRegistrationFragmentSubcomponentFactory implements ProgramActivityModule_ContributesNotificationRegistrationFragment.NotificationRegistrationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ProgramActivitySubcomponentImpl programActivitySubcomponentImpl;

    private NotificationRegistrationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ProgramActivitySubcomponentImpl programActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.programActivitySubcomponentImpl = programActivitySubcomponentImpl;
    }

    @Override
    public ProgramActivityModule_ContributesNotificationRegistrationFragment.NotificationRegistrationFragmentSubcomponent create(
        NotificationRegistrationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A null fragment was rejected above; the subcomponent keeps only the two parent references.
      return new NotificationRegistrationFragmentSubcomponentImpl(appComponentImpl, programActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's finish dialog provider. It carries that graph for the
  // dialog's injector and factory.
  private static final class FinishDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesFinishDialogFragment.FinishDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private FinishDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesFinishDialogFragment.FinishDialogFragmentSubcomponent create(
        FinishDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call makes a new dialog subcomponent over the same activity graph.
      return new FinishDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's auto-off setting provider. It carries the activity graph.
  private static final class AutoOffTimerSettingDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesOffTimerSettingDialogFragment.AutoOffTimerSettingDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private AutoOffTimerSettingDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesOffTimerSettingDialogFragment.AutoOffTimerSettingDialogFragmentSubcomponent create(
        AutoOffTimerSettingDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The dialog subcomponent reads TimerStore through the activity's two-store factory.
      return new AutoOffTimerSettingDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's auto-off cancel provider. It carries the activity graph.
  private static final class AutoOffTimerCancelDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesOffTimerCancelDialogFragment.AutoOffTimerCancelDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private AutoOffTimerCancelDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesOffTimerCancelDialogFragment.AutoOffTimerCancelDialogFragmentSubcomponent create(
        AutoOffTimerCancelDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new subcomponent per dialog, sharing the activity's dispatchers through its factory.
      return new AutoOffTimerCancelDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's auto-close provider. It carries the activity graph.
  private static final class AutoCloseDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesAutoCloseDialogFragment.AutoCloseDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private AutoCloseDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesAutoCloseDialogFragment.AutoCloseDialogFragmentSubcomponent create(
        AutoCloseDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each dialog subcomponent made here later creates its own IntervalTimer during inject.
      return new AutoCloseDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's startup information provider. It carries the activity graph.
  private static final class StartupInformationDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesStartupInformationDialogFragment.StartupInformationDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private StartupInformationDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesStartupInformationDialogFragment.StartupInformationDialogFragmentSubcomponent create(
        StartupInformationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new subcomponent per dialog; it keeps only the two parent references.
      return new StartupInformationDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's provide-dialog provider. It carries the activity graph.
  private static final class ProvideDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesProvideDialogFragment.ProvideDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private ProvideDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesProvideDialogFragment.ProvideDialogFragmentSubcomponent create(
        ProvideDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The bottom-sheet dialog subcomponent draws its injector from the activity graph passed
      // here.
      return new ProvideDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's not-license provider. It carries the activity graph.
  private static final class NotLicenseDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesNotLicenseDialogFragment.NotLicenseDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private NotLicenseDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesNotLicenseDialogFragment.NotLicenseDialogFragmentSubcomponent create(
        NotLicenseDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The subcomponent reads resources from the app graph and everything else from the activity
      // graph.
      return new NotLicenseDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's update dialog provider. It carries the activity graph.
  private static final class UpdateDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesUpdateDialogFragment.UpdateDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private UpdateDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesUpdateDialogFragment.UpdateDialogFragmentSubcomponent create(
        UpdateDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new subcomponent per dialog, over the same activity and app graphs.
      return new UpdateDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }

  // Created by the main video graph's bug information provider. It carries the activity graph.
  private static final class BugInformationDialogFragmentSubcomponentFactory implements MainVideoActivityModule_ContributesBugInformationDialogFragment.BugInformationDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl;

    private BugInformationDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainVideoActivitySubcomponentImpl = mainVideoActivitySubcomponentImpl;
    }

    @Override
    public MainVideoActivityModule_ContributesBugInformationDialogFragment.BugInformationDialogFragmentSubcomponent create(
        BugInformationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A null fragment was rejected on the line above; the returned subcomponent fills the dialog
      // only when inject is called.
      return new BugInformationDialogFragmentSubcomponentImpl(appComponentImpl, mainVideoActivitySubcomponentImpl, fragment);
    }
  }
}

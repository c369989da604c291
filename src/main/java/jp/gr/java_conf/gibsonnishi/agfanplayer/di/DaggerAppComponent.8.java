package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import com.google.common.collect.ImmutableMap;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerSettingDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerSettingDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.FinishDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.FinishDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker;
import jp.gr.java_conf.gibsonnishi.flux.di.ViewModelFactory;

/**
 * Generated component that wires the app's dependency graph. Its subcomponents and factories
 * inject the members of workers, services, fragments and activities from the shared app component.
 */
@DaggerGenerated
public final class DaggerAppComponent {

  /**
   * Injects a NotificationSendWorker from the app component. The worker given to the constructor
   * is not stored; only the instance passed to inject is filled.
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
      // The provider field is a raw type, hence the cast. get() runs on each injection, so the
      // worker receives whatever the app-level provider returns at that moment.
      NotificationSendWorker_MembersInjector.injectProgramNotificationScheduler(instance, (ProgramNotificationScheduler) appComponentImpl.programNotificationSchedulerProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationSendWorker worker) {
      injectNotificationSendWorker(worker);
    }
  }

  /**
   * Subcomponent for one AutoOffTimerSettingDialogFragment. It keeps the parent MainVideoActivity
   * subcomponent as well as the app component, because both injected members come from the parent.
   */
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
      // Dialog fragments take the dispatching injector from the enclosing MainVideoActivity
      // subcomponent, not from the app component. Their own children are therefore resolved
      // against the activity's bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The store provider is the activity subcomponent's ViewModelFactory, so this dialog draws
      // its store from the same map as the activity.
      AutoOffTimerSettingDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AutoOffTimerSettingDialogFragment fragment) {
      injectAutoOffTimerSettingDialogFragment(fragment);
    }
  }

  /**
   * Subcomponent for one FinishDialogFragment. Like the off-timer dialog, it depends on the parent
   * MainVideoActivity subcomponent for both injected members.
   */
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
      // Uses the activity-level dispatching injector, matching the off-timer dialog.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FinishDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(FinishDialogFragment fragment) {
      injectFinishDialogFragment(fragment);
    }
  }

  /**
   * Subcomponent for one TermsOfUseActivity. It owns the dispatcher, action creator and store
   * providers used by that activity.
   */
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

      // Runs inside the constructor, so all three providers are set before inject can be reached.
      initialize(termsOfUseModuleParam, termsOfUseActivityParam);

    }

    /**
     * The suppression covers the raw Provider fields assigned here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TermsOfUseModule termsOfUseModuleParam,
        final TermsOfUseActivity termsOfUseActivityParam) {
      // Wrapped in DoubleCheck so this subcomponent hands out a single dispatcher instance. The
      // action creator and the store built below both receive that same dispatcher; without the
      // wrapper each would get its own.
      this.provideTermsOfUseDispatcherProvider = DoubleCheck.provider(TermsOfUseModule_ProvideTermsOfUseDispatcherFactory.create(termsOfUseModuleParam));

      // The factories capture provider references when they are created. The dispatcher provider
      // must therefore be assigned first, and the action creator provider before the store
      // provider; otherwise a factory would capture a still-null field.
      this.termsOfUseActionCreatorProvider = TermsOfUseActionCreator_Factory.create(provideTermsOfUseDispatcherProvider, appComponentImpl.appStateRepositoryProvider);
      // Unlike the dispatcher, this provider is not wrapped in DoubleCheck, so this subcomponent
      // does not cache the store between get() calls.
      this.termsOfUseStoreProvider = TermsOfUseStore_Factory.create(provideTermsOfUseDispatcherProvider, termsOfUseActionCreatorProvider);
    }

    private TermsOfUseActivity injectTermsOfUseActivity(TermsOfUseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TermsOfUseActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    /**
     * Exactly one entry, keyed by TermsOfUseStore.class. Any other store type this activity asks
     * for must be added as its own entry.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(TermsOfUseStore.class, termsOfUseStoreProvider);
    }

    /**
     * Builds a new ViewModelFactory on every call, but each one wraps the same store provider from
     * this subcomponent.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(TermsOfUseActivity activity) {
      injectTermsOfUseActivity(activity);
    }
  }

  /**
   * Subcomponent for one BootActivity. Every injected member comes straight from the app
   * component.
   */
  private static final class BootActivitySubcomponentImpl implements UiModule_ContributeBootActivity$ag_fan_player_3_2_0_6_release.BootActivitySubcomponent {
    private final BootActivitySubcomponentImpl bootActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BootActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BootActivity bootActivityParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private BootActivity injectBootActivity(BootActivity instance) {
      // Activities take the app component's dispatching injector, while the video dialog fragments
      // take their activity's.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each dependency is fetched with get() during injection, in this order. If a provider
      // throws, inject fails and the members after it stay unset.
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

  /**
   * Builds one NotificationSendWorker subcomponent per call. All of them share the same app
   * component.
   */
  private static final class NotificationSendWorkerSubcomponentFactory implements WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationSendWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release.NotificationSendWorkerSubcomponent create(
        NotificationSendWorker worker) {
      // A null worker fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(worker);
      return new NotificationSendWorkerSubcomponentImpl(appComponentImpl, worker);
    }
  }

  private static final class ProgramScheduleWorkerSubcomponentFactory implements WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProgramScheduleWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkerModule_BindProgramScheduleWorker$ag_fan_player_3_2_0_6_release.ProgramScheduleWorkerSubcomponent create(
        ProgramScheduleWorker worker) {
      // Same null rule as the other factories: a null argument throws before construction.
      Preconditions.checkNotNull(worker);
      return new ProgramScheduleWorkerSubcomponentImpl(appComponentImpl, worker);
    }
  }

  private static final class AutoOffTimerWorkerSubcomponentFactory implements WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release.AutoOffTimerWorkerSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AutoOffTimerWorkerSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release.AutoOffTimerWorkerSubcomponent create(
        AutoOffTimerWorker worker) {
      Preconditions.checkNotNull(worker);
      return new AutoOffTimerWorkerSubcomponentImpl(appComponentImpl, worker);
    }
  }

  private static final class PlayerServiceSubcomponentFactory implements ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PlayerServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceModule_BindPlayerService$ag_fan_player_3_2_0_6_release.PlayerServiceSubcomponent create(
        PlayerService service) {
      Preconditions.checkNotNull(service);
      // Each service gets a new PlayerModule, so nothing held by a module instance is shared
      // between PlayerService subcomponents.
      return new PlayerServiceSubcomponentImpl(appComponentImpl, new PlayerModule(), service);
    }
  }

  private static final class NotificationEditFragmentSubcomponentFactory implements UiModule_ContributeNotificationEditFragmentModule$ag_fan_player_3_2_0_6_release.NotificationEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeNotificationEditFragmentModule$ag_fan_player_3_2_0_6_release.NotificationEditFragmentSubcomponent create(
        NotificationEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new NotificationEditModule is made for each fragment, so module state is never shared
      // across fragments.
      return new NotificationEditFragmentSubcomponentImpl(appComponentImpl, new NotificationEditModule(), fragment);
    }
  }

  private static final class VideoPlayerFragmentSubcomponentFactory implements UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release.VideoPlayerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private VideoPlayerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release.VideoPlayerFragmentSubcomponent create(
        VideoPlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new VideoPlayerModule is made for each fragment.
      return new VideoPlayerFragmentSubcomponentImpl(appComponentImpl, new VideoPlayerModule(), fragment);
    }
  }

  private static final class DeniedExactAlarmActivitySubcomponentFactory implements UiModule_ContributeDeniedExactAlarmActivity$ag_fan_player_3_2_0_6_release.DeniedExactAlarmActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeniedExactAlarmActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeDeniedExactAlarmActivity$ag_fan_player_3_2_0_6_release.DeniedExactAlarmActivitySubcomponent create(
        DeniedExactAlarmActivity activity) {
      Preconditions.checkNotNull(activity);
      // Unlike the module-backed factories, this subcomponent takes only the app component and the
      // activity.
      return new DeniedExactAlarmActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class RewardedActivitySubcomponentFactory implements UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release.RewardedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RewardedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release.RewardedActivitySubcomponent create(
        RewardedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RewardedActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class TimetableFragmentSubcomponentFactory implements UiModule_ContributeTimetableFragmentModule$ag_fan_player_3_2_0_6_release.TimetableFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimetableFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeTimetableFragmentModule$ag_fan_player_3_2_0_6_release.TimetableFragmentSubcomponent create(
        TimetableFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new TimetableModule is made for each fragment.
      return new TimetableFragmentSubcomponentImpl(appComponentImpl, new TimetableModule(), fragment);
    }
  }

  private static final class ThemeActivitySubcomponentFactory implements UiModule_ContributeThemeActivity$ag_fan_player_3_2_0_6_release.ThemeActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ThemeActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeThemeActivity$ag_fan_player_3_2_0_6_release.ThemeActivitySubcomponent create(
        ThemeActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new ThemeModule is made for each activity.
      return new ThemeActivitySubcomponentImpl(appComponentImpl, new ThemeModule(), activity);
    }
  }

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
      return new NonWindowStartTimeNotificationActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class NonWindowAutoCloseActivitySubcomponentFactory implements UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release.NonWindowAutoCloseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NonWindowAutoCloseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release.NonWindowAutoCloseActivitySubcomponent create(
        NonWindowAutoCloseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NonWindowAutoCloseActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class BrowserActivitySubcomponentFactory implements UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release.BrowserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BrowserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release.BrowserActivitySubcomponent create(
        BrowserActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new BrowserModule is made for each activity.
      return new BrowserActivitySubcomponentImpl(appComponentImpl, new BrowserModule(), activity);
    }
  }
}

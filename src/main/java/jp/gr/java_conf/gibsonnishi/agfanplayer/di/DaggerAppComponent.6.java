package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.BannerSet;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.MainBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.NotificationRegistrationFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.NotificationRegistrationFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ContactUs_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.DrawerListUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.StartupListUseCase_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.OrientationManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ToolbarAnimationManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker;
import jp.gr.java_conf.gibsonnishi.flux.di.ViewModelFactory;

@DaggerGenerated
public final class DaggerAppComponent {
  private static final class ProgramActivitySubcomponentImpl implements UiModule_ContributeProgramActivity$ag_fan_player_3_2_0_6_release.ProgramActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider programStoreProvider;

    private Provider notificationRegistrationFragmentSubcomponentFactoryProvider;

    @Override
    public void inject(ProgramActivity activity) {
      injectProgramActivity(activity);
    }

    /**
     * Holds the 19 app-wide factories plus this activity's own NotificationRegistrationFragment
     * factory. That extra entry is what lets that fragment be injected inside ProgramActivity. The
     * size of 20 is only a hint. Guava's build() throws if the same class is put twice.
     */
    private Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.builderWithExpectedSize(20).put(BootActivity.class, appComponentImpl.bootActivitySubcomponentFactoryProvider).put(TermsOfUseActivity.class, appComponentImpl.termsOfUseActivitySubcomponentFactoryProvider).put(MainVideoActivity.class, appComponentImpl.mainVideoActivitySubcomponentFactoryProvider).put(ProgramActivity.class, appComponentImpl.programActivitySubcomponentFactoryProvider).put(SettingActivity.class, appComponentImpl.settingActivitySubcomponentFactoryProvider).put(ProgramNotificationActivity.class, appComponentImpl.programNotificationActivitySubcomponentFactoryProvider).put(BrowserActivity.class, appComponentImpl.browserActivitySubcomponentFactoryProvider).put(NonWindowAutoCloseActivity.class, appComponentImpl.nonWindowAutoCloseActivitySubcomponentFactoryProvider).put(NonWindowStartTimeNotificationActivity.class, appComponentImpl.nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider).put(ThemeActivity.class, appComponentImpl.themeActivitySubcomponentFactoryProvider).put(TimetableFragment.class, appComponentImpl.timetableFragmentSubcomponentFactoryProvider).put(RewardedActivity.class, appComponentImpl.rewardedActivitySubcomponentFactoryProvider).put(DeniedExactAlarmActivity.class, appComponentImpl.deniedExactAlarmActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, appComponentImpl.videoPlayerFragmentSubcomponentFactoryProvider).put(NotificationEditFragment.class, appComponentImpl.notificationEditFragmentSubcomponentFactoryProvider).put(PlayerService.class, appComponentImpl.playerServiceSubcomponentFactoryProvider).put(AutoOffTimerWorker.class, appComponentImpl.autoOffTimerWorkerSubcomponentFactoryProvider).put(ProgramScheduleWorker.class, appComponentImpl.programScheduleWorkerSubcomponentFactoryProvider).put(NotificationSendWorker.class, appComponentImpl.notificationSendWorkerSubcomponentFactoryProvider).put(NotificationRegistrationFragment.class, notificationRegistrationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new factory is made per call. It can only resolve ProgramStore, because that is the single
     * entry in the map below.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(ProgramStore.class, programStoreProvider);
    }
  }

  /**
   * Child of the ProgramActivity subcomponent. It keeps both parents so it can reuse the
   * activity's injector map and store bindings.
   */
  private static final class NotificationRegistrationFragmentSubcomponentImpl implements ProgramActivityModule_ContributesNotificationRegistrationFragment.NotificationRegistrationFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ProgramActivitySubcomponentImpl programActivitySubcomponentImpl;

    /**
     * Self-reference kept so code that needs this subcomponent can pass it along as a field; the
     * name is the same idiom as in MainVideoActivitySubcomponentImpl.
     */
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
      // The fragment gets the activity-level injector, so anything it injects further resolves
      // through ProgramActivity's map, including NotificationRegistrationFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, programActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The fragment resolves stores through the activity's factory, and so through the same
      // programStoreProvider as ProgramActivity.
      NotificationRegistrationFragment_MembersInjector.injectStoreProvider(instance, programActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Bindings scoped to one MainVideoActivity injection. Cached providers live as long as this
   * subcomponent, and the dialog fragment subcomponents are children created from it.
   */
  private static final class MainVideoActivitySubcomponentImpl implements UiModule_ContributeMainTestActivity$ag_fan_player_3_2_0_6_release.MainVideoActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference used inside the anonymous Provider classes below, where a bare "this" would
     * mean the Provider, not this subcomponent.
     */
    private final MainVideoActivitySubcomponentImpl mainVideoActivitySubcomponentImpl = this;

    private Provider finishDialogFragmentSubcomponentFactoryProvider;

    private Provider autoOffTimerSettingDialogFragmentSubcomponentFactoryProvider;

    private Provider autoOffTimerCancelDialogFragmentSubcomponentFactoryProvider;

    private Provider autoCloseDialogFragmentSubcomponentFactoryProvider;

    private Provider startupInformationDialogFragmentSubcomponentFactoryProvider;

    private Provider provideDialogFragmentSubcomponentFactoryProvider;

    private Provider notLicenseDialogFragmentSubcomponentFactoryProvider;

    private Provider updateDialogFragmentSubcomponentFactoryProvider;

    private Provider bugInformationDialogFragmentSubcomponentFactoryProvider;

    private Provider provideMainDispatcherProvider;

    private Provider drawerListUseCaseProvider;

    private Provider startupListUseCaseProvider;

    private Provider contactUsProvider;

    private Provider mainVideoActionCreatorProvider;

    private Provider mainVideoStoreProvider;

    private Provider provideTimerDispatcherProvider;

    private Provider timerActionCreatorProvider;

    private Provider timerStoreProvider;

    private Provider arg0Provider;

    private Provider provideSystemUiControllerProvider;

    private Provider provideOrientationManagerProvider;

    private Provider provideToolbarAnimationManagerProvider;

    private Provider provideMainBannerProvider;

    private Provider provideFinishBannerProvider;

    private Provider provideFinishRectangleBannerProvider;

    private Provider provideBannerSetProvider;

    /**
     * appComponentImpl must be assigned before initialize(), because initialize() reads its
     * provider fields immediately.
     */
    private MainVideoActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MainVideoModule module, MainVideoActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(module, activity);
    }

    /**
     * Assignment order matters: each factory reads the provider fields it is given at create time,
     * so a provider must be assigned before any line that passes it on. For example, the main
     * dispatcher and the two use cases come before the action creator, the action creator before
     * the store, arg0Provider before the UI helpers, and the two finish banners before the banner
     * set. Reordering would hand a null provider to a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainVideoModule module, final MainVideoActivity activity) {
      // Each get() builds a new factory holding both parent components. A dialog fragment's
      // subcomponent is therefore only created when that fragment is injected, not when the
      // activity is.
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
      // DoubleCheck caches the first result, so there is one main dispatcher per subcomponent. The
      // action creator and every store built below share that single dispatcher.
      this.provideMainDispatcherProvider = DoubleCheck.provider(MainVideoModule_ProvideMainDispatcherFactory.create(module));
      this.drawerListUseCaseProvider = DoubleCheck.provider(DrawerListUseCase_Factory.create(appComponentImpl.provideResourceProvider));
      this.startupListUseCaseProvider = DoubleCheck.provider(StartupListUseCase_Factory.create(appComponentImpl.applicationProvider, appComponentImpl.provideResourceProvider, appComponentImpl.versionUseCaseProvider, appComponentImpl.provideLicenseManagerProvider, appComponentImpl.batteryOptimizationProvider));
      // Not cached, but only the cached action creator consumes it, so in practice it is built
      // once per subcomponent.
      this.contactUsProvider = ContactUs_Factory.create(appComponentImpl.provideResourceProvider);
      this.mainVideoActionCreatorProvider = DoubleCheck.provider(MainVideoActionCreator_Factory.create(provideMainDispatcherProvider, appComponentImpl.provideSettingsRepositoryProvider, appComponentImpl.appStateRepositoryProvider, appComponentImpl.provideThemeRepositoryProvider, drawerListUseCaseProvider, startupListUseCaseProvider, appComponentImpl.autoOffTimerSchedulerProvider, appComponentImpl.provideResourceProvider, contactUsProvider, appComponentImpl.informationUseCaseProvider, appComponentImpl.provideLicenseManagerProvider));
      // Not cached, so each get() builds a new store. Every such store still shares the cached
      // dispatcher and action creator.
      this.mainVideoStoreProvider = MainVideoStore_Factory.create(provideMainDispatcherProvider, mainVideoActionCreatorProvider, appComponentImpl.provideLicenseManagerProvider, appComponentImpl.provideSettingsRepositoryProvider, appComponentImpl.autoOffTimerSchedulerProvider);
      // The timer dispatcher is cached separately from the main dispatcher. Timer stores and
      // action creators, which are uncached and built per get(), all share this one dispatcher.
      this.provideTimerDispatcherProvider = DoubleCheck.provider(MainVideoModule_ProvideTimerDispatcherFactory.create(module));
      this.timerActionCreatorProvider = TimerActionCreator_Factory.create(provideTimerDispatcherProvider, appComponentImpl.autoOffTimerSchedulerProvider);
      this.timerStoreProvider = TimerStore_Factory.create(provideTimerDispatcherProvider, timerActionCreatorProvider);
      // Wraps the exact activity given to the factory. Every UI helper and banner below is bound
      // to that activity instance.
      this.arg0Provider = InstanceFactory.create(activity);
      this.provideSystemUiControllerProvider = DoubleCheck.provider(MainVideoModule_ProvideSystemUiControllerFactory.create(module, arg0Provider));
      this.provideOrientationManagerProvider = DoubleCheck.provider(MainVideoModule_ProvideOrientationManagerFactory.create(module, arg0Provider));
      this.provideToolbarAnimationManagerProvider = DoubleCheck.provider(MainVideoModule_ProvideToolbarAnimationManagerFactory.create(module, arg0Provider));
      this.provideMainBannerProvider = DoubleCheck.provider(MainVideoModule_ProvideMainBannerFactory.create(module, arg0Provider));
      this.provideFinishBannerProvider = DoubleCheck.provider(MainVideoModule_ProvideFinishBannerFactory.create(module, arg0Provider));
      this.provideFinishRectangleBannerProvider = DoubleCheck.provider(MainVideoModule_ProvideFinishRectangleBannerFactory.create(module, arg0Provider));
      // Built from the two cached finish banners, so the set holds the same banner instances as
      // any other user of those providers in this subcomponent.
      this.provideBannerSetProvider = DoubleCheck.provider(MainVideoModule_ProvideBannerSetFactory.create(module, provideFinishBannerProvider, provideFinishRectangleBannerProvider));
    }

    /**
     * Cached providers return the same instance on every get(). Injecting the same activity twice
     * through this subcomponent reuses the helpers and banners rather than creating new ones. The
     * store provider is an exception, because it yields a fresh store.
     */
    private MainVideoActivity injectMainVideoActivity(MainVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainVideoActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      // The Provider fields are raw, so each get() result needs a cast to the member type.
      MainVideoActivity_MembersInjector.injectSystemUiController(instance, (SystemUiController) provideSystemUiControllerProvider.get());
      MainVideoActivity_MembersInjector.injectOrientationManager(instance, (OrientationManager) provideOrientationManagerProvider.get());
      MainVideoActivity_MembersInjector.injectToolbarAnimationManager(instance, (ToolbarAnimationManager) provideToolbarAnimationManagerProvider.get());
      MainVideoActivity_MembersInjector.injectMainBanner(instance, (MainBanner) provideMainBannerProvider.get());
      MainVideoActivity_MembersInjector.injectAdMobFinishBannerSet(instance, (BannerSet) provideBannerSetProvider.get());
      return instance;
    }

    /**
     * A new injector is built on each call, keyed by class. The second argument is an empty map of
     * string-keyed factories.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}

package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import com.google.common.collect.ImmutableMap;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository;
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
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.PlayerServiceStarter;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SurfaceViewScreenCapture_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController;
import jp.gr.java_conf.gibsonnishi.flux.di.ViewModelFactory;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * This injects only app-wide bindings and keeps no providers of its own.
   */
  private static final class NonWindowStartTimeNotificationActivitySubcomponentImpl implements UiModule_ContributeNonWindowStartTimeNotificationActivity$ag_fan_player_3_2_0_6_release.NonWindowStartTimeNotificationActivitySubcomponent {
    private final NonWindowStartTimeNotificationActivitySubcomponentImpl nonWindowStartTimeNotificationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NonWindowStartTimeNotificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, NonWindowStartTimeNotificationActivity activity) {


      this.appComponentImpl = appComponentImpl;
    }


    private NonWindowStartTimeNotificationActivity injectNonWindowStartTimeNotificationActivity(NonWindowStartTimeNotificationActivity instance) {
      // The dispatching injector lets this activity inject objects it hosts through the same
      // app-wide binding map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The raw provider returns Object, so the cast is needed. A binding of the wrong type would
      // fail here with a ClassCastException at injection time.
      NonWindowStartTimeNotificationActivity_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    @Override
    public void inject(NonWindowStartTimeNotificationActivity activity) {
      injectNonWindowStartTimeNotificationActivity(activity);
    }
  }

  /**
   * This injects app-wide bindings plus a per-injection timer.
   */
  private static final class NonWindowAutoCloseActivitySubcomponentImpl implements UiModule_ContributeNonWindowAutoCloseActivity$ag_fan_player_3_2_0_6_release.NonWindowAutoCloseActivitySubcomponent {
    private final NonWindowAutoCloseActivitySubcomponentImpl nonWindowAutoCloseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NonWindowAutoCloseActivitySubcomponentImpl(AppComponentImpl appComponentImpl, NonWindowAutoCloseActivity activity) {


      this.appComponentImpl = appComponentImpl;
    }


    private NonWindowAutoCloseActivity injectNonWindowAutoCloseActivity(NonWindowAutoCloseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      NonWindowAutoCloseActivity_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      // A fresh IntervalTimer is created on each injection and is never shared between activity
      // instances.
      NonWindowAutoCloseActivity_MembersInjector.injectTimer(instance, new IntervalTimer());
      NonWindowAutoCloseActivity_MembersInjector.injectPlayerServiceStarter(instance, (PlayerServiceStarter) appComponentImpl.providePlayerServiceStarterProvider.get());
      return instance;
    }

    @Override
    public void inject(NonWindowAutoCloseActivity activity) {
      injectNonWindowAutoCloseActivity(activity);
    }
  }

  /**
   * The browser screen's providers, including the memoized system UI controller, belong to this
   * subcomponent instance.
   */
  private static final class BrowserActivitySubcomponentImpl implements UiModule_ContributeBrowserActivity$ag_fan_player_3_2_0_6_release.BrowserActivitySubcomponent {
    private final BrowserActivitySubcomponentImpl browserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider browserStoreProvider;

    private Provider arg0Provider;

    private Provider provideSystemUiControllerProvider;

    /**
     * initialize must run before any inject call, because the inject methods read the provider
     * fields it sets.
     */
    private BrowserActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BrowserModule browserModule, BrowserActivity activity) {


      this.appComponentImpl = appComponentImpl;

      initialize(browserModule, activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BrowserModule browserModule, final BrowserActivity activity) {
      // This store factory is unscoped, so every get() constructs a new BrowserStore with a new
      // action creator.
      this.browserStoreProvider = BrowserStore_Factory.create(BrowserActionCreator_Factory.create());
      // This wraps the injected activity as a provider, so the system UI controller binding can
      // depend on this exact activity.
      this.arg0Provider = InstanceFactory.create(activity);
      // The controller is memoized per subcomponent, so one controller is tied to this activity
      // for its whole injection graph.
      this.provideSystemUiControllerProvider = DoubleCheck.provider((Provider) BrowserModule_ProvideSystemUiControllerFactory.create(browserModule, arg0Provider));
    }


    /**
     * The store provider injected here is a fresh factory, while the system UI controller is the
     * memoized per-subcomponent instance.
     */
    private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BrowserActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      BrowserActivity_MembersInjector.injectSystemUiController(instance, (SystemUiController) provideSystemUiControllerProvider.get());
      return instance;
    }

    /**
     * ImmutableMap.of rejects null values, so this must only run after initialize has set the
     * store provider. The constructor guarantees that order. The map holds exactly one store
     * class, so the factory resolves only that class.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.of(BrowserStore.class, browserStoreProvider);
    }

    /**
     * A new ViewModelFactory and map are built on every call, so each injection gets its own
     * factory over the same store provider.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(BrowserActivity activity) {
      injectBrowserActivity(activity);
    }
  }

  /**
   * The notification screen's dispatcher, action creator and store providers are scoped to this
   * subcomponent instance.
   */
  private static final class ProgramNotificationActivitySubcomponentImpl implements UiModule_ContributeProgramNotificationActivity$ag_fan_player_3_2_0_6_release.ProgramNotificationActivitySubcomponent {
    private final ProgramNotificationActivitySubcomponentImpl programNotificationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider programNotificationStoreProvider;

    private Provider provideProgramNotificationDispatcherProvider;

    private Provider programNotificationActionCreatorProvider;

    /**
     * initialize must complete before inject, because viewModelFactory reads the store provider it
     * assigns.
     */
    private ProgramNotificationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ProgramNotificationModule programNotificationModule, ProgramNotificationActivity activity) {


      this.appComponentImpl = appComponentImpl;

      initialize(programNotificationModule, activity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProgramNotificationModule programNotificationModule, final ProgramNotificationActivity activity) {
      // The dispatcher must be set before the action creator and store factories read it. Both
      // receive this one memoized instance, which links the actions to the store.
      this.provideProgramNotificationDispatcherProvider = DoubleCheck.provider((Provider) ProgramNotificationModule_ProvideProgramNotificationDispatcherFactory.create(programNotificationModule));
      this.programNotificationActionCreatorProvider = ProgramNotificationActionCreator_Factory.create(provideProgramNotificationDispatcherProvider, appComponentImpl.programNotificationEditProvider, appComponentImpl.provideThemeRepositoryProvider, appComponentImpl.provideResourceProvider);
      this.programNotificationStoreProvider = ProgramNotificationStore_Factory.create(provideProgramNotificationDispatcherProvider, programNotificationActionCreatorProvider, appComponentImpl.provideResourceProvider, appComponentImpl.notificationScheduleRepositoryProvider);
    }


    private ProgramNotificationActivity injectProgramNotificationActivity(ProgramNotificationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ProgramNotificationActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    /**
     * There is a single entry for the notification store. It relies on initialize having assigned
     * the provider, since a null value would make ImmutableMap.of throw.
     */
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

  /**
   * This injects only the app-wide theme repository.
   */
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

  /**
   * This injects only the app-wide license manager.
   */
  private static final class RewardedActivitySubcomponentImpl implements UiModule_ContributeRewardedActivity$ag_fan_player_3_2_0_6_release.RewardedActivitySubcomponent {
    private final RewardedActivitySubcomponentImpl rewardedActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RewardedActivitySubcomponentImpl(AppComponentImpl appComponentImpl, RewardedActivity activity) {


      this.appComponentImpl = appComponentImpl;
    }


    private RewardedActivity injectRewardedActivity(RewardedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      RewardedActivity_MembersInjector.injectLicenseManager(instance, (LicenseManager) appComponentImpl.provideLicenseManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(RewardedActivity activity) {
      injectRewardedActivity(activity);
    }
  }

  /**
   * The video player's dispatcher is memoized per subcomponent. Its action creator draws eight
   * dependencies, mostly from the app component.
   */
  private static final class VideoPlayerFragmentSubcomponentImpl implements UiModule_ContributeVideoPlayerFragmentModule$ag_fan_player_3_2_0_6_release.VideoPlayerFragmentSubcomponent {
    private final VideoPlayerFragmentSubcomponentImpl videoPlayerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider videoPlayerStoreProvider;

    private Provider provideVideoPlayerDispatcherProvider;

    private Provider surfaceViewScreenCaptureProvider;

    private Provider videoPlayerActionCreatorProvider;

    /**
     * The provider fields stay null until initialize runs. No inject path may be reached before
     * the constructor returns.
     */
    private VideoPlayerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, VideoPlayerModule videoPlayerModule, VideoPlayerFragment fragment) {


      this.appComponentImpl = appComponentImpl;

      initialize(videoPlayerModule, fragment);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideoPlayerModule videoPlayerModule, final VideoPlayerFragment fragment) {
      // DoubleCheck memoizes the dispatcher, so the action creator and the store built from this
      // subcomponent share one dispatcher instance. It must be assigned before the two factories
      // below, because they capture the field's current value and would otherwise hold null.
      this.provideVideoPlayerDispatcherProvider = DoubleCheck.provider((Provider) VideoPlayerModule_ProvideVideoPlayerDispatcherFactory.create(videoPlayerModule));
      // The screen capture is unscoped, so each new action creator receives its own capture
      // object.
      this.surfaceViewScreenCaptureProvider = SurfaceViewScreenCapture_Factory.create(appComponentImpl.provideSaveScreenProvider);
      this.videoPlayerActionCreatorProvider = VideoPlayerActionCreator_Factory.create(provideVideoPlayerDispatcherProvider, appComponentImpl.webDataRepositoryProvider, appComponentImpl.provideSettingsRepositoryProvider, appComponentImpl.networkConnectionCompatProvider, surfaceViewScreenCaptureProvider, appComponentImpl.provideResourceProvider, appComponentImpl.playerUseCaseProvider, appComponentImpl.providePlayerServiceStarterProvider);
      // The store is not memoized, so each get() builds a new store. The settings repository
      // provider is passed here as well as to the action creator.
      this.videoPlayerStoreProvider = VideoPlayerStore_Factory.create(provideVideoPlayerDispatcherProvider, videoPlayerActionCreatorProvider, appComponentImpl.provideSettingsRepositoryProvider);
    }


    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      // The fragment receives the app-wide dispatching injector so it can inject objects it hosts.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      VideoPlayerFragment_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      VideoPlayerFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    /**
     * This single-entry map requires that initialize has already run. Otherwise the null provider
     * would be rejected by ImmutableMap.of.
     */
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

  /**
   * The timetable's action creator and store both take the app-wide program time use case, along
   * with a dispatcher shared per subcomponent.
   */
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
      // The dispatcher is memoized and assigned first because the action creator and the store
      // must receive the same instance. A plain factory here would give each of them its own
      // dispatcher.
      this.provideTimetableDispatcherProvider = DoubleCheck.provider((Provider) TimetableModule_ProvideTimetableDispatcherFactory.create(timetableModule));
      this.timetableActionCreatorProvider = TimetableActionCreator_Factory.create(provideTimetableDispatcherProvider, appComponentImpl.programTimeUseCaseProvider);
      this.timetableStoreProvider = TimetableStore_Factory.create(provideTimetableDispatcherProvider, timetableActionCreatorProvider, appComponentImpl.programTimeUseCaseProvider);
    }


    private TimetableFragment injectTimetableFragment(TimetableFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      TimetableFragment_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    /**
     * This single-entry map requires that initialize has already run. A null provider would be
     * rejected by ImmutableMap.of.
     */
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

  /**
   * The theme screen memoizes both its dispatcher and its action creator within this subcomponent.
   */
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
      // The dispatcher is set first and memoized so the action creator and store share it.
      // Reordering these lines would pass a null provider to the later factories.
      this.provideThemeDispatcherProvider = DoubleCheck.provider((Provider) ThemeModule_ProvideThemeDispatcherFactory.create(themeModule));
      // Unlike the other screens, the action creator is also memoized here. Every theme store
      // built by this subcomponent therefore gets the same action creator instance.
      this.themeActionCreatorProvider = DoubleCheck.provider((Provider) ThemeActionCreator_Factory.create(provideThemeDispatcherProvider, appComponentImpl.provideThemeRepositoryProvider, appComponentImpl.provideResourceProvider));
      // The store factory is not memoized, so each get() builds a new store. It still shares the
      // dispatcher and action creator above.
      this.themeStoreProvider = ThemeStore_Factory.create(provideThemeDispatcherProvider, themeActionCreatorProvider, appComponentImpl.provideThemeRepositoryProvider);
    }


    private ThemeActivity injectThemeActivity(ThemeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      ThemeActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    /**
     * This single-entry map is valid only after initialize has run, because ImmutableMap.of throws
     * on a null value.
     */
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
}

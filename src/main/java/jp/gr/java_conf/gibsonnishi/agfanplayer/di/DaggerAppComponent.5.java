package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import com.google.common.collect.ImmutableMap;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeVideoAd;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.ProgramBanner;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActionCreator_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramStore_Factory;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity;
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
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker;
import jp.gr.java_conf.gibsonnishi.flux.di.ViewModelFactory;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * This factory creates one TopSetting fragment subcomponent per fragment. Each one is tied to
   * the activity subcomponent that created this factory.
   */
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
      // This throws NullPointerException on a null fragment before any subcomponent is built.
      Preconditions.checkNotNull(topSettingFragment);
      return new TopSettingFragmentSubcomponentImpl(appComponentImpl, settingActivitySubcomponentImpl, topSettingFragment);
    }
  }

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
      // This throws NullPointerException on a null fragment before any subcomponent is built.
      Preconditions.checkNotNull(settingBufferFragment);
      return new SettingBufferFragmentSubcomponentImpl(appComponentImpl, settingActivitySubcomponentImpl, settingBufferFragment);
    }
  }

  /**
   * This is the per-activity scope for SettingActivity. It holds the settings dispatcher, store
   * and fragment factories that the three settings fragments reuse.
   */
  private static final class SettingActivitySubcomponentImpl implements UiModule_ContributeSettingActivity$ag_fan_player_3_2_0_6_release.SettingActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The anonymous providers in initialize() read this field to pass the enclosing subcomponent
     * to the fragment factories.
     */
    private final SettingActivitySubcomponentImpl settingActivitySubcomponentImpl = this;

    private Provider provideSettingDispatcherProvider;

    private Provider settingActionCreatorProvider;

    private Provider settingStoreProvider;

    private Provider topSettingFragmentSubcomponentFactoryProvider;

    private Provider settingOverlaySizeFragmentSubcomponentFactoryProvider;

    private Provider settingBufferFragmentSubcomponentFactoryProvider;

    /**
     * The constructor stores the app component before calling initialize(), because the providers
     * built there read its bindings.
     */
    private SettingActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingModule settingModuleParam, SettingActivity settingActivityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(settingModuleParam, settingActivityParam);

    }

    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name strings, is always empty here, so only the class-keyed
      // map can resolve an injector. A new injector and map are created each time this is called.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingModule settingModuleParam,
        final SettingActivity settingActivityParam) {
      // Each get() returns a new factory, and every one of these factories holds this activity
      // subcomponent. Fragments injected through them therefore share the activity's scoped
      // dispatcher and store provider.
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
      // The dispatcher is wrapped in DoubleCheck, so one instance exists per SettingActivity
      // subcomponent. The action creator and the store built below both read this field and so
      // share that dispatcher. Without the wrapper, each would receive its own dispatcher. This
      // line must run before the next two, which would otherwise capture a null provider.
      this.provideSettingDispatcherProvider = DoubleCheck.provider(SettingModule_ProvideSettingDispatcherFactory.create(settingModuleParam));
      // This provider is not wrapped in DoubleCheck, so each store that is built gets a fresh
      // action creator. The only thing shared between them is the scoped dispatcher.
      this.settingActionCreatorProvider = SettingActionCreator_Factory.create(provideSettingDispatcherProvider, appComponentImpl.provideResourceProvider, appComponentImpl.batteryOptimizationProvider, appComponentImpl.provideSettingUseCaseProvider, appComponentImpl.provideThemeRepositoryProvider);
      this.settingStoreProvider = SettingStore_Factory.create(provideSettingDispatcherProvider, settingActionCreatorProvider, appComponentImpl.provideSettingUseCaseProvider);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each call builds a new ViewModelFactory whose only entry is SettingStore. The activity and
      // its fragments therefore receive separate factory objects backed by the same unscoped store
      // provider.
      SettingActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      return instance;
    }

    private Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 22 is the 19 entries taken from the app component plus the three
      // settings fragments added at the end. Guava's builder throws on build if the same class is
      // put twice, so a key that is also bound at app level cannot be added here. The map is
      // rebuilt on every call.
      return ImmutableMap.builderWithExpectedSize(22).put(BootActivity.class, appComponentImpl.bootActivitySubcomponentFactoryProvider).put(TermsOfUseActivity.class, appComponentImpl.termsOfUseActivitySubcomponentFactoryProvider).put(MainVideoActivity.class, appComponentImpl.mainVideoActivitySubcomponentFactoryProvider).put(ProgramActivity.class, appComponentImpl.programActivitySubcomponentFactoryProvider).put(SettingActivity.class, appComponentImpl.settingActivitySubcomponentFactoryProvider).put(ProgramNotificationActivity.class, appComponentImpl.programNotificationActivitySubcomponentFactoryProvider).put(BrowserActivity.class, appComponentImpl.browserActivitySubcomponentFactoryProvider).put(NonWindowAutoCloseActivity.class, appComponentImpl.nonWindowAutoCloseActivitySubcomponentFactoryProvider).put(NonWindowStartTimeNotificationActivity.class, appComponentImpl.nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider).put(ThemeActivity.class, appComponentImpl.themeActivitySubcomponentFactoryProvider).put(TimetableFragment.class, appComponentImpl.timetableFragmentSubcomponentFactoryProvider).put(RewardedActivity.class, appComponentImpl.rewardedActivitySubcomponentFactoryProvider).put(DeniedExactAlarmActivity.class, appComponentImpl.deniedExactAlarmActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, appComponentImpl.videoPlayerFragmentSubcomponentFactoryProvider).put(NotificationEditFragment.class, appComponentImpl.notificationEditFragmentSubcomponentFactoryProvider).put(PlayerService.class, appComponentImpl.playerServiceSubcomponentFactoryProvider).put(AutoOffTimerWorker.class, appComponentImpl.autoOffTimerWorkerSubcomponentFactoryProvider).put(ProgramScheduleWorker.class, appComponentImpl.programScheduleWorkerSubcomponentFactoryProvider).put(NotificationSendWorker.class, appComponentImpl.notificationSendWorkerSubcomponentFactoryProvider).put(TopSettingFragment.class, topSettingFragmentSubcomponentFactoryProvider).put(SettingOverlaySizeFragment.class, settingOverlaySizeFragmentSubcomponentFactoryProvider).put(SettingBufferFragment.class, settingBufferFragmentSubcomponentFactoryProvider).build();
    }

    private Map mapOfClassOfAndProviderOfViewModel() {
      // The map has exactly one entry, so this factory can only supply SettingStore.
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
      // The injector comes from the parent activity subcomponent, so fragments nested under this
      // one resolve against the same 22-entry map. This call sets the field declared on the switch
      // base fragment.
      SettingSwitchDaggerFragment_MembersInjector.injectAndroidInjector(instance, settingActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      TopSettingFragment_MembersInjector.injectStoreProvider(instance, settingActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TopSettingFragment topSettingFragment) {
      injectTopSettingFragment(topSettingFragment);
    }
  }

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
      // This call sets the field declared on the radio base fragment, using the activity
      // subcomponent's injector.
      SettingRadioDaggerFragment_MembersInjector.injectAndroidInjector(instance, settingActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SettingOverlaySizeFragment_MembersInjector.injectStoreProvider(instance, settingActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(SettingOverlaySizeFragment settingOverlaySizeFragment) {
      injectSettingOverlaySizeFragment(settingOverlaySizeFragment);
    }
  }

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
      // SettingBufferFragment shares the radio base class with SettingOverlaySizeFragment, so its
      // base field is set through the same members injector.
      SettingRadioDaggerFragment_MembersInjector.injectAndroidInjector(instance, settingActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      SettingBufferFragment_MembersInjector.injectStoreProvider(instance, settingActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(SettingBufferFragment settingBufferFragment) {
      injectSettingBufferFragment(settingBufferFragment);
    }
  }

  /**
   * This is the per-activity scope for ProgramActivity. It holds the program dispatcher, store,
   * native video ad and banner.
   */
  private static final class ProgramActivitySubcomponentImpl implements UiModule_ContributeProgramActivity$ag_fan_player_3_2_0_6_release.ProgramActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The anonymous provider in initialize() reads this field to hand this subcomponent to the
     * notification registration fragment factory.
     */
    private final ProgramActivitySubcomponentImpl programActivitySubcomponentImpl = this;

    private Provider provideProgramDispatcherProvider;

    private Provider programActionCreatorProvider;

    private Provider programStoreProvider;

    private Provider provideNativeVideoAdProvider;

    private Provider arg0Provider;

    private Provider provideProgramBannerProvider;

    private Provider notificationRegistrationFragmentSubcomponentFactoryProvider;

    private ProgramActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ProgramModule programModuleParam, ProgramActivity activityParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(programModuleParam, activityParam);

    }

    private DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProgramModule programModuleParam,
        final ProgramActivity activityParam) {
      this.notificationRegistrationFragmentSubcomponentFactoryProvider = new Provider<ProgramActivityModule_ContributesNotificationRegistrationFragment.NotificationRegistrationFragmentSubcomponent.Factory>() {
        @Override
        public ProgramActivityModule_ContributesNotificationRegistrationFragment.NotificationRegistrationFragmentSubcomponent.Factory get() {
          return new NotificationRegistrationFragmentSubcomponentFactory(appComponentImpl, programActivitySubcomponentImpl);
        }
      };
      // As in the settings subcomponent, DoubleCheck makes one dispatcher per ProgramActivity
      // subcomponent. The action creator and the store read it on the next two lines, so it must
      // be assigned first.
      this.provideProgramDispatcherProvider = DoubleCheck.provider(ProgramModule_ProvideProgramDispatcherFactory.create(programModuleParam));
      this.programActionCreatorProvider = ProgramActionCreator_Factory.create(provideProgramDispatcherProvider, appComponentImpl.programTimeUseCaseProvider, appComponentImpl.programNotificationSchedulerProvider, appComponentImpl.appStateRepositoryProvider, appComponentImpl.provideResourceProvider, appComponentImpl.provideThemeRepositoryProvider, appComponentImpl.networkConnectionCompatProvider);
      this.programStoreProvider = ProgramStore_Factory.create(provideProgramDispatcherProvider, programActionCreatorProvider, appComponentImpl.provideLicenseManagerProvider);
      // The native video ad is built from the application provider rather than the activity.
      // DoubleCheck keeps one ad per ProgramActivity subcomponent.
      this.provideNativeVideoAdProvider = DoubleCheck.provider(ProgramModule_ProvideNativeVideoAdFactory.create(programModuleParam, appComponentImpl.applicationProvider));
      // This wraps the activity passed to the subcomponent factory so the banner can depend on it.
      // It must be assigned before the banner provider on the next line reads arg0Provider.
      this.arg0Provider = InstanceFactory.create(activityParam);
      // The banner is scoped to this subcomponent and built from this activity instance, so each
      // ProgramActivity gets its own banner.
      this.provideProgramBannerProvider = DoubleCheck.provider(ProgramModule_ProvideProgramBannerFactory.create(programModuleParam, arg0Provider));
    }

    private ProgramActivity injectProgramActivity(ProgramActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ProgramActivity_MembersInjector.injectStoreProvider(instance, viewModelFactory());
      // The raw Provider fields return Object, so casts are needed here. Repeated get() calls
      // return the same scoped instance.
      ProgramActivity_MembersInjector.injectNativeVideoAd(instance, (NativeVideoAd) provideNativeVideoAdProvider.get());
      ProgramActivity_MembersInjector.injectProgramBanner(instance, (ProgramBanner) provideProgramBannerProvider.get());
      return instance;
    }

  }

}

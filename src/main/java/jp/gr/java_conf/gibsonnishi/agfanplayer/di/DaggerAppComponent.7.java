package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import com.google.common.collect.ImmutableMap;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.PlayerService;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.BootActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowAutoCloseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.nonwindow.NonWindowStartTimeNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.rewarded.RewardedActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.DaggerBottomSheetDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerCancelDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerCancelDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerSettingDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.TimerStore;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.AutoCloseDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.AutoCloseDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.FinishDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.NotLicenseDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.NotLicenseDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.ProvideDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.ProvideDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.BugInformationDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.BugInformationDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.StartupInformationDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.StartupInformationDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.UpdateDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.UpdateDialogFragment_MembersInjector;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer;
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker;
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker;
import jp.gr.java_conf.gibsonnishi.flux.di.ViewModelFactory;

/**
 * Raw Provider and Map types are used throughout, so the unchecked and rawtypes warnings are
 * silenced at class level, and every value read from a Provider needs an explicit cast.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Injection scope for MainVideoActivity. Each dialog subcomponent below holds a reference back
  // to this object and takes both its Android injector and its store factory from here, so dialogs
  // share the activity's bindings rather than the app's.
  private static final class MainVideoActivitySubcomponentImpl implements UiModule_ContributeMainTestActivity$ag_fan_player_3_2_0_6_release.MainVideoActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private Provider mainVideoStoreProvider;

    private Provider autoOffTimerCancelDialogFragmentSubcomponentFactoryProvider;

    private Provider timerStoreProvider;

    private Provider autoCloseDialogFragmentSubcomponentFactoryProvider;

    private Provider startupInformationDialogFragmentSubcomponentFactoryProvider;

    private Provider provideDialogFragmentSubcomponentFactoryProvider;

    private Provider notLicenseDialogFragmentSubcomponentFactoryProvider;

    private Provider updateDialogFragmentSubcomponentFactoryProvider;

    private Provider bugInformationDialogFragmentSubcomponentFactoryProvider;

    private Provider finishDialogFragmentSubcomponentFactoryProvider;

    private Provider autoOffTimerSettingDialogFragmentSubcomponentFactoryProvider;

    /**
     * Builds the class-to-factory lookup for anything injected while this activity is the host. It
     * returns a new immutable map on every call and caches nothing.
     */
    private Map mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 28 entries: 19 factories owned by the app component plus the 9 dialog factories owned by
      // this activity. The 28 is only a size hint. Guava's build() throws IllegalArgumentException
      // on a duplicate key, so a class must appear once here even if it is bound at both levels. A
      // dialog class left out of this map cannot be injected through this activity.
      return ImmutableMap.builderWithExpectedSize(28).put(BootActivity.class, appComponentImpl.bootActivitySubcomponentFactoryProvider).put(TermsOfUseActivity.class, appComponentImpl.termsOfUseActivitySubcomponentFactoryProvider).put(MainVideoActivity.class, appComponentImpl.mainVideoActivitySubcomponentFactoryProvider).put(ProgramActivity.class, appComponentImpl.programActivitySubcomponentFactoryProvider).put(SettingActivity.class, appComponentImpl.settingActivitySubcomponentFactoryProvider).put(ProgramNotificationActivity.class, appComponentImpl.programNotificationActivitySubcomponentFactoryProvider).put(BrowserActivity.class, appComponentImpl.browserActivitySubcomponentFactoryProvider).put(NonWindowAutoCloseActivity.class, appComponentImpl.nonWindowAutoCloseActivitySubcomponentFactoryProvider).put(NonWindowStartTimeNotificationActivity.class, appComponentImpl.nonWindowStartTimeNotificationActivitySubcomponentFactoryProvider).put(ThemeActivity.class, appComponentImpl.themeActivitySubcomponentFactoryProvider).put(TimetableFragment.class, appComponentImpl.timetableFragmentSubcomponentFactoryProvider).put(RewardedActivity.class, appComponentImpl.rewardedActivitySubcomponentFactoryProvider).put(DeniedExactAlarmActivity.class, appComponentImpl.deniedExactAlarmActivitySubcomponentFactoryProvider).put(VideoPlayerFragment.class, appComponentImpl.videoPlayerFragmentSubcomponentFactoryProvider).put(NotificationEditFragment.class, appComponentImpl.notificationEditFragmentSubcomponentFactoryProvider).put(PlayerService.class, appComponentImpl.playerServiceSubcomponentFactoryProvider).put(AutoOffTimerWorker.class, appComponentImpl.autoOffTimerWorkerSubcomponentFactoryProvider).put(ProgramScheduleWorker.class, appComponentImpl.programScheduleWorkerSubcomponentFactoryProvider).put(NotificationSendWorker.class, appComponentImpl.notificationSendWorkerSubcomponentFactoryProvider).put(FinishDialogFragment.class, finishDialogFragmentSubcomponentFactoryProvider).put(AutoOffTimerSettingDialogFragment.class, autoOffTimerSettingDialogFragmentSubcomponentFactoryProvider).put(AutoOffTimerCancelDialogFragment.class, autoOffTimerCancelDialogFragmentSubcomponentFactoryProvider).put(AutoCloseDialogFragment.class, autoCloseDialogFragmentSubcomponentFactoryProvider).put(StartupInformationDialogFragment.class, startupInformationDialogFragmentSubcomponentFactoryProvider).put(ProvideDialogFragment.class, provideDialogFragmentSubcomponentFactoryProvider).put(NotLicenseDialogFragment.class, notLicenseDialogFragmentSubcomponentFactoryProvider).put(UpdateDialogFragment.class, updateDialogFragmentSubcomponentFactoryProvider).put(BugInformationDialogFragment.class, bugInformationDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Only MainVideoStore and TimerStore can be requested through this activity's factory. Any
     * other ViewModel class has no entry here.
     */
    private Map mapOfClassOfAndProviderOfViewModel() {
      // ImmutableMap.of rejects a repeated key and a null value, so both providers must be set
      // before this runs.
      return ImmutableMap.of(MainVideoStore.class, mainVideoStoreProvider, TimerStore.class, timerStoreProvider);
    }

    /**
     * Creates a fresh factory and map on each call, so every dialog injected below receives its
     * own ViewModelFactory instance. Any sharing of stores between them depends on the providers,
     * not on the factory.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Entry point for the activity. All member injection happens in injectMainVideoActivity.
     */
    @Override
    public void inject(MainVideoActivity activity) {
      injectMainVideoActivity(activity);
    }
  }

  // Per-dialog scope nested under the main video activity. It keeps only the parent references it
  // needs, so it resolves everything through the activity or the app component.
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

    /**
     * The base-class injector runs first, then the dialog's own store field. Both values come from
     * the activity subcomponent, not the app component.
     */
    private AutoOffTimerCancelDialogFragment injectAutoOffTimerCancelDialogFragment(
        AutoOffTimerCancelDialogFragment instance) {
      // The injector handed to the dialog belongs to the activity. Anything the dialog injects
      // later is looked up among the activity's bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The store provider is a ViewModelFactory limited to MainVideoStore and TimerStore.
      AutoOffTimerCancelDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(AutoOffTimerCancelDialogFragment fragment) {
      injectAutoOffTimerCancelDialogFragment(fragment);
    }
  }

  // Dialog scope that, unlike most siblings, also needs an app-level resource provider and a
  // timer.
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

    /**
     * The order is base injector, store, resources, then timer. Each one writes a separate field.
     */
    private AutoCloseDialogFragment injectAutoCloseDialogFragment(AutoCloseDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      AutoCloseDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      // The cast is required because provideResourceProvider is a raw Provider. The instance comes
      // from the app component, not the activity.
      AutoCloseDialogFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      // A new IntervalTimer is created on every injection. Two injections of this dialog never
      // share a timer, and the timer does not outlive the fragment instance through this path.
      AutoCloseDialogFragment_MembersInjector.injectTimer(instance, new IntervalTimer());
      return instance;
    }

    @Override
    public void inject(AutoCloseDialogFragment fragment) {
      injectAutoCloseDialogFragment(fragment);
    }
  }

  // Needs only the base injector and the store factory. It gets no resource provider, unlike the
  // update and bug-information dialogs.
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
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      StartupInformationDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(StartupInformationDialogFragment fragment) {
      injectStartupInformationDialogFragment(fragment);
    }
  }

  // Same dependencies as the startup-information dialog, but it is injected through a different
  // base class.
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

    /**
     * Uses the bottom-sheet base injector instead of DaggerAppCompatDialogFragment's. If the base
     * class of ProvideDialogFragment changes, this first call must change with it.
     */
    private ProvideDialogFragment injectProvideDialogFragment(ProvideDialogFragment instance) {
      // The field is set by the bottom-sheet base injector. The injector value still comes from
      // the activity subcomponent, as it does for the other dialogs.
      DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ProvideDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ProvideDialogFragment fragment) {
      injectProvideDialogFragment(fragment);
    }
  }

  // Dialog scope that adds the app-level resource provider to the usual injector and store.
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

    /**
     * Three fields are set, and the resource provider is read from the app component on each
     * injection.
     */
    private NotLicenseDialogFragment injectNotLicenseDialogFragment(
        NotLicenseDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainVideoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      NotLicenseDialogFragment_MembersInjector.injectStoreProvider(instance, mainVideoActivitySubcomponentImpl.viewModelFactory());
      NotLicenseDialogFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    @Override
    public void inject(NotLicenseDialogFragment fragment) {
      injectNotLicenseDialogFragment(fragment);
    }
  }

  // Same dependency set as the not-license dialog: injector, store factory and resource provider.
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
      UpdateDialogFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    @Override
    public void inject(UpdateDialogFragment fragment) {
      injectUpdateDialogFragment(fragment);
    }
  }

  // Same dependency set as the update dialog. The bug-information and update dialogs differ only
  // in the types they inject.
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
      BugInformationDialogFragment_MembersInjector.injectResourceProvider(instance, (ResourceProvider) appComponentImpl.provideResourceProvider.get());
      return instance;
    }

    @Override
    public void inject(BugInformationDialogFragment fragment) {
      injectBugInformationDialogFragment(fragment);
    }
  }
}

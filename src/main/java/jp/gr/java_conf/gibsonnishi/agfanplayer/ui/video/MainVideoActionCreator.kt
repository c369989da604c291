/*
 * Turns requests from the main video screen into MainVideoAction values sent through the
 * dispatcher, or acts on the activity directly by showing dialog fragments, snackbars and other
 * activities. Work that reads repositories, the license state or the use cases runs in
 * actionCreatorScope through launchBy, and the current values of settings and app-state flows are
 * read once with first(). The license state decides whether screenshots and the theme screen open
 * or whether the donate dialog shows instead. Ignore codes stored by updateVersionIgnore and
 * updateBugInfoIgnore are later compared against incoming codes to suppress the update and
 * bug-information dialogs.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import jp.gr.java_conf.gibsonnishi.activity_ktx.getAppVersion
import jp.gr.java_conf.gibsonnishi.activity_ktx.getAttrColorCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.getColorCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarColor
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.BugInformation
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.FinishEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme.ThemeActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerCancelDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff.AutoOffTimerSettingDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.AutoCloseDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.FinishDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.NotLicenseDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.ProvideDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.BugInformationDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.StartupInformationDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup.UpdateDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ContactUs
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.DrawerListUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.InformationUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.StartupListUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ToolbarAnimationManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.AboutHtml
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.BootManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PartnerServiceHelper
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Activity-scoped action creator; the dispatcher is a mutable internal property, so actions go to
 * whichever dispatcher is assigned at the time of each call.
 */
@ActivityScope
class MainVideoActionCreator(
    internal var dispatcher: MainVideoDispatcher,
    private val settingsRepository: SettingsRepository,
    private val appStateRepository: AppStateRepository,
    internal val themeRepository: ThemeRepository,
    private val drawerListUseCase: DrawerListUseCase,
    private val startupListUseCase: StartupListUseCase,
    private val autoOffTimerScheduler: AutoOffTimerScheduler,
    private val resourceProvider: ResourceProvider,
    private val contactUs: ContactUs,
    internal val informationUseCase: InformationUseCase,
    private val licenseManager: LicenseManager
) : ActionCreator() {

    /**
     * Shared by fetchLoadInformation and fetchForceLoadInformation. A forced load cancels any
     * running fetch before starting a new one. The non-forced path starts a fetch without
     * cancelling.
     */
    private fun fetchLoadInformation(activity: FragmentActivity, isForce: Boolean) {
        Logger.d("isForce:$isForce")

        if (isForce) {
            informationUseCase.cancel()
        }

        // The theme is captured now, so the HTML built later in the callback uses the theme the
        // activity had when the load was requested.
        val theme = activity.theme

        informationUseCase.startFetchInformationLaunch(actionCreatorScope, "MainActivity") {
            Logger.d("loaded: $it")
            // Both actions are dispatched in order inside one coroutine, so LoadTitle always
            // reaches the dispatcher before LoadInformation for the same result.
            actionCreatorScope.launchBy {
                dispatcher.dispatch(MainVideoAction.LoadTitle(it.programName))
                val html = informationUseCase.html(it, theme)
                dispatcher.dispatch(MainVideoAction.LoadInformation(html))
            }
        }
    }

    fun cancelLoadInformation() {
        Logger.d("")
        informationUseCase.cancel()
    }

    /**
     * Fallback shown by takeScreenShot and showThemeActivity when the license state is
     * NOT_LICENSE.
     */
    private fun showDonateInfoDialogFragment(activity: FragmentActivity) {
        StartupInformationDialogFragment.show(activity, startupListUseCase.fetchStartupSingleDonateInfo())
    }

    fun doUnbindPartnerService() {
        licenseManager.doUnbindPartnerService()
    }

    fun doBindPartnerService() {
        licenseManager.doBindPartnerService(actionCreatorScope)
    }

    fun setEmergencyMode(isEmergencyMode: Boolean) {
        dispatcher.dispatch(MainVideoAction.EmergencyMode(isEmergencyMode))
    }

    /**
     * Persists the version code to ignore. showUpdateVersionDialog shows only when this stored
     * code is strictly lower than the offered code, so storing 12 hides the dialog for version 12
     * and below.
     */
    fun updateVersionIgnore(versionCode: Long) {
        actionCreatorScope.launchBy {
            appStateRepository.updateIgnoreUpdateVersionApp(versionCode)
        }
    }

    /**
     * Same scheme as the version ignore: showBugInformationDialogFragment shows only when the
     * stored code is below bugInformation.sendCode.
     */
    fun updateBugInfoIgnore(code: Long) {
        actionCreatorScope.launchBy {
            appStateRepository.updateIgnoreBugInformation(code)
        }
    }

    fun dialogStateUpdate(dialogState: DialogFragmentState) {
        dispatcher.dispatch(MainVideoAction.DialogState(dialogState))
    }

    /**
     * The license check runs in a coroutine. PREMIUM and REWARDED request a screenshot,
     * NOT_LICENSE shows the donate dialog, and any other state does nothing.
     */
    fun takeScreenShot(activity: FragmentActivity) {
        actionCreatorScope.launchBy {
            when (licenseManager.canRewarded()) {
                LicenseManager.LicensingState.PREMIUM,
                LicenseManager.LicensingState.REWARDED ->
                    dispatcher.dispatch(MainVideoAction.TakeScreenShot(true))
                LicenseManager.LicensingState.NOT_LICENSE ->
                    showDonateInfoDialogFragment(activity)
                else -> Unit
            }
        }
    }

    /**
     * Both this method and startOverlayService dispatch FinishActivity and differ only in the
     * FinishEntity kind, so the receiver of the action decides what finishing means.
     */
    fun requestReboot() {
        dispatcher.dispatch(MainVideoAction.FinishActivity(FinishEntity.reboot()))
    }

    fun startOverlayService() {
        dispatcher.dispatch(MainVideoAction.FinishActivity(FinishEntity.overlay()))
    }

    /**
     * Resolves the theme attribute to a colour once and applies that same colour to both the
     * status bar and the navigation bar.
     */
    fun setSystemUiBarColorAttr(activity: AppCompatActivity, @AttrRes attrColor: Int) {
        activity.getAttrColorCompat(attrColor).let {
            activity.statusBarColor(it)
            activity.navigationBarColor(it)
        }
    }

    fun setSystemUiBarColorRes(activity: AppCompatActivity, @ColorRes colorRes: Int) {
        activity.getColorCompat(colorRes).let {
            activity.statusBarColor(it)
            activity.navigationBarColor(it)
        }
    }

    fun bootModeResolveNewIntent(activity: FragmentActivity, intent: Intent?) {
        Logger.d("onNewIntent -> bootModeResolve")
        bootModeResolve(activity, intent)
    }

    /**
     * A null intent is ignored. When boot_extra is present, its value is read first and then
     * overwritten with boot_state_booted. A second pass over the same intent therefore takes the
     * booted branch instead of repeating first-boot work.
     */
    fun bootModeResolve(activity: FragmentActivity, intent: Intent?) {
        intent ?: return

        // Example: the first call with boot_state_first shows the startup information and
        // dispatches FetchRemoteConfig(true). A later call with the same intent only logs
        // BOOT_STATE_BOOTED.
        val message = if (intent.hasExtra("boot_extra")) {
            val extra = intent.getStringExtra("boot_extra")
            intent.putExtra("boot_extra", "boot_state_booted")

            when (extra) {
                "boot_state_first" -> {
                    Logger.d("BOOT_STATE_FIRST")
                    showStartupInformation(activity)
                    dispatcher.dispatch(MainVideoAction.FetchRemoteConfig(true))
                    // A null result means nothing further is logged; the first-boot branch logs
                    // before doing its work.
                    null
                }

                "boot_state_notification" -> "BOOT_STATE_NOTIFICATION"
                "boot_state_return_background" -> "BOOT_STATE_RETURN_BACKGROUND"
                "boot_state_return_overlay" -> "BOOT_STATE_RETURN_OVERLAY"
                "boot_state_booted" -> "BOOT_STATE_BOOTED"

                else -> null
            }
        } else {
            "BOOT_EXTRA: no extra"
        }

        // Only the informational branches produce a message; unknown extras fall to null and stay
        // silent.
        message?.let {
            Logger.d(it)
        }
    }

    private fun showStartupInformation(activity: FragmentActivity) {
        actionCreatorScope.launchBy {
            Logger.d("showStartupInformation")
            // The startup list depends on whether the activity's current intent is the main launch
            // action.
            val items = startupListUseCase.fetchStartupList(BootManager.isIntentActionMain(activity.intent))
            // An empty list opens no dialog and only logs.
            if (items.items.isNotEmpty()) {
                StartupInformationDialogFragment.show(activity, items)
            } else {
                Logger.d("startup item is empty")
            }
        }
    }

    /**
     * The use case decides which intent to start for the action string. A failing startActivity,
     * such as when no activity matches, is logged and does not propagate.
     */
    fun startupInformationAction(activity: FragmentActivity, action: String) {
        actionCreatorScope.launchBy {
            startupListUseCase.startupInformationAction(action) { intent ->
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

    /**
     * Returns the launched job, so a caller can observe when the dispatch has run.
     */
    fun forceFetchWebServicesAll() = actionCreatorScope.launchBy {
        dispatcher.dispatch(MainVideoAction.ForceFetchWebServicesAll(true))
    }

    fun requestToolbarAutoHide(
        toolbarAnimationManager: ToolbarAnimationManager,
        vararg delayAnimation: ToolbarAnimationManager.DelayAnimation
    ) {
        actionCreatorScope.launchBy {
            // The auto-hide setting is read once per call. When it is enabled, the given
            // animations are hidden after a 3000 ms delay; when it is disabled, nothing happens.
            if (settingsRepository.enableToolbarAutoHideFlow.first()) {
                toolbarAnimationManager.hideDelayShutterViewAnimation(delayAnimation.toList(), 3000L)
            }
        }
    }

    fun setTheme(activity: AppCompatActivity) {
        // Failures are reported through Logger.fbE with the method name. The theme and bar colours
        // are applied on Dispatchers.Main because they act on the activity's window.
        actionCreatorScope.launchBy(onError = { Logger.fbE("<MainVideoActionCreator>.setTheme : ${it.message}", it) }) {
            withContext(Dispatchers.Main) {
                // The bar colour is read from colorPrimaryDark after setTheme, so it resolves
                // against the newly selected theme.
                activity.setTheme(themeRepository.getSelectedTheme())
                setSystemUiBarColorAttr(activity, R.attr.colorPrimaryDark)
            }
        }
    }

    fun fetchLoadInformation(activity: FragmentActivity) {
        Logger.d("")
        fetchLoadInformation(activity, false)
    }

    fun fetchForceLoadInformation(activity: FragmentActivity) {
        Logger.d("")
        fetchLoadInformation(activity, true)
    }

    /**
     * The auto-off timer is cancelled before finishing is requested. If cancel throws, onError
     * logs the error and no FinishActivity action is dispatched.
     */
    fun finishActivity() {
        actionCreatorScope.launchBy(onError = { Logger.e(it) }) {
            autoOffTimerScheduler.cancel()
            dispatcher.dispatch(MainVideoAction.FinishActivity(FinishEntity.finish()))
        }
    }

    /**
     * Failure to start the mail intent is logged instead of crashing the screen. The same pattern
     * is used by every startActivity call below.
     */
    fun showContactUs(activity: AppCompatActivity) {
        try {
            activity.startActivity(contactUs.mailIntent(activity))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showHelpActivity(activity: FragmentActivity) {
        try {
            activity.startActivity(
                BrowserActivity.browseIntent(
                    activity,
                    "https://help.app.example/"
                )
            )
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Maps message priority to snackbar length. VERY_HIGH stays until dismissed and shows an
     * action button with an empty handler. HIGH is long, LOW is short, and any other priority
     * yields null, so no snackbar is shown.
     */
    fun showSnackBar(view: CoordinatorLayout, entity: MessageEntity) {
        Logger.d(entity.toString())
        when (entity.priority) {
            MessageEntity.Priority.VERY_HIGH -> {
                Snackbar.make(view, entity.message, Snackbar.LENGTH_INDEFINITE).setAction(entity.actionText) {
                    //NOP
                }
            }
            MessageEntity.Priority.HIGH -> Snackbar.make(view, entity.message, Snackbar.LENGTH_LONG)
            MessageEntity.Priority.LOW -> Snackbar.make(view, entity.message, Snackbar.LENGTH_SHORT)
            else -> null
        }?.show()
    }

    fun showMessage(message: MessageEntity) {
        dispatcher.dispatch(MainVideoAction.ShowMessage(message))
    }

    /**
     * Both strings are resolved through resourceProvider before being wrapped, so the action
     * carries plain text, not resource ids.
     */
    fun showMessageVeryHigh(@StringRes stringRes: Int, @StringRes actionRes: Int) {
        dispatcher.dispatch(MainVideoAction.ShowMessage(
            MessageEntity.veryHigh(resourceProvider.getString(stringRes), resourceProvider.getString(actionRes))))
    }

    fun showMessageLow(@StringRes stringRes: Int) {
        dispatcher.dispatch(MainVideoAction.ShowMessage(MessageEntity.low(resourceProvider.getString(stringRes))))
    }

    fun showNotLicenseDialogFragment(activity: FragmentActivity, state: LicenseManager.NoLicensingState) {
        NotLicenseDialogFragment.show(activity, state)
    }

    /**
     * Notifications turned off suppress only priority-0 bug information; any other priority passes
     * this check. The entry is then shown only when all of these hold: the stored ignore code is
     * below sendCode, the entry is enabled, the installed version is at most currentAppVersion,
     * and the message is non-empty.
     */
    fun showBugInformationDialogFragment(activity: AppCompatActivity, bugInformation: BugInformation) {
        actionCreatorScope.launchBy {
            val ignoreBugInfo = appStateRepository.ignoreBugInformation.first()
            val notification = settingsRepository.notificationFlow.first()

            if (!notification && bugInformation.priority == 0) {
                Logger.d("ignore notify")
                return@launchBy
            }

            // Example: ignore 5, sendCode 6, installed 100, currentAppVersion 100, non-empty
            // message, so the dialog shows. After updateBugInfoIgnore(6), 6 < 6 fails and the
            // entry is ignored.
            if (ignoreBugInfo < bugInformation.sendCode) {
                if (bugInformation.isEnable && activity.getAppVersion() <= bugInformation.currentAppVersion) {
                    if (bugInformation.message.isNotEmpty()) {
                        Logger.d("show BugInformationDialogFragment")
                        BugInformationDialogFragment.show(activity, bugInformation)
                    } else {
                        Logger.d("empty message")
                    }
                } else {
                    Logger.d("disable bug info")
                }
            } else {
                Logger.d("ignore bug info")
            }
        }
    }

    fun showRewardInfoDialogFragment(activity: FragmentActivity) {
        StartupInformationDialogFragment.show(activity, startupListUseCase.fetchStartupSingleRewardInfo())
    }

    fun showProvideDialogFragment(activity: FragmentActivity) {
        ProvideDialogFragment.show(activity)
    }

    fun showAutoCloseDialogFragment(activity: FragmentActivity) {
        AutoCloseDialogFragment.show(activity)
    }

    /**
     * Selecting the already stored provide type only closes the dialog. A new value is persisted,
     * then ChangeProvideType is dispatched, then the dialog is closed, so listeners see the change
     * after it is stored.
     */
    fun updateProvideType(provideType: Int, fragment: ProvideDialogFragment) {
        actionCreatorScope.launchBy {
            if (settingsRepository.provideTypeFlow.first() == provideType) {
                fragment.safeDismiss()
                return@launchBy
            }

            settingsRepository.updateProvideType(provideType)
            dispatcher.dispatch(MainVideoAction.ChangeProvideType(provideType))
            fragment.safeDismiss()
        }
    }

    /**
     * Disabled notifications suppress every update dialog. Otherwise both the ignore code and the
     * installed version must be below the offered code. Example: installed 10, offered 12, ignore
     * 11, so the dialog shows; with ignore 12 it stays hidden.
     */
    fun showUpdateVersionDialog(activity: AppCompatActivity, versionCode: Long) {
        actionCreatorScope.launchBy {
            val ignoreCode = appStateRepository.ignoreUpdateVersionApp.first()
            val notification = settingsRepository.notificationFlow.first()

            if (!notification) {
                Logger.d("ignore notify")
                return@launchBy
            }

            if (ignoreCode < versionCode) {
                if (activity.getAppVersion() < versionCode) {
                    Logger.d("ready new version.")
                    UpdateDialogFragment.show(activity, versionCode)
                } else {
                    Logger.d("stable version")
                }
            } else {
                Logger.d("ignore version")
            }
        }
    }

    fun showAdvanceSettingActivity(activity: AppCompatActivity) {
        try {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showProgramNotificationActivity(activity: AppCompatActivity) {
        try {
            activity.startActivity(ProgramNotificationActivity.intent(activity))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Gated like takeScreenShot. The theme screen is started through the launcher so its result
     * returns to the caller's registered callback. Exceptions are caught inside the coroutine.
     */
    fun showThemeActivity(activity: FragmentActivity, launcher: ActivityResultLauncher<Intent>) {
        actionCreatorScope.launchBy {
            try {
                when (licenseManager.canRewarded()) {
                    LicenseManager.LicensingState.PREMIUM,
                    LicenseManager.LicensingState.REWARDED ->
                        launcher.launch(Intent(activity, ThemeActivity::class.java))
                    LicenseManager.LicensingState.NOT_LICENSE ->
                        showDonateInfoDialogFragment(activity)
                    else -> Unit
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    /**
     * Opens the browser activity with the bundled about page's asset path and HTML built by
     * AboutHtml.
     */
    fun showAppInfoActivity(activity: FragmentActivity) {
        try {
            activity.startActivity(BrowserActivity.browseDataIntent(
                activity,
                "file:///android_asset/about.html",
                AboutHtml.getHtml(activity)
            ))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Uses a market URI for this package. When no store app handles it, the exception is logged
     * and nothing opens.
     */
    fun showCustomerReviewActivity(activity: FragmentActivity) {
        try {
            activity.startActivity(Intent(
                "android.intent.action.VIEW",
                Uri.parse("market://details?id=" + activity.packageName)
            ))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showFinishDialogFragment(activity: FragmentActivity) {
        FinishDialogFragment.show(activity)
    }

    /**
     * Runs only on API 23 (M) and above, where overlay permission is a runtime setting; on older
     * versions nothing is shown. The indefinite snackbar's action opens the overlay-permission
     * settings for this package through the launcher.
     */
    fun showOverlayPermissionSnackBar(
        activity: AppCompatActivity,
        view: View,
        launcher: ActivityResultLauncher<Intent>
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Snackbar.make(view, R.string.message_require_overlay_permission, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.settings) {
                    launcher.launch(Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    ))
                }.show()
        }
    }

    /**
     * An existing fragment with the tag is reused, so re-running this, for example after
     * recreation, does not add a second player. An already-added fragment is left alone.
     */
    fun setVideoPlayerFragment(activity: FragmentActivity) {
        val tag = "VideoPlayerFragment"
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) ?: VideoPlayerFragment.newInstance()
        if (fragment.isAdded) return
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.content, fragment, tag)
            .commit()
    }

    /**
     * The player fragment is removed, then this task is finished and removed, then the activity is
     * started again from BootManager's reboot intent. Any failure in this sequence is logged and
     * stops the remaining steps.
     */
    fun restartMainVideoActivity(activity: FragmentActivity) {
        try {
            val fragment = activity.supportFragmentManager.findFragmentByTag("VideoPlayerFragment")
            if (fragment != null) {
                activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
            }
            activity.finishAndRemoveTask()
            activity.startActivity(BootManager.rebootMainVideoActivity(activity))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showAppInfoIssueActivity(activity: FragmentActivity) {
        try {
            activity.startActivity(BrowserActivity.browseIntent(
                activity,
                "https://issue.app.example/"
            ))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showAppInfoAnnouncementActivity(activity: FragmentActivity) {
        try {
            activity.startActivity(BrowserActivity.browseIntent(
                activity,
                "https://announcement.app.example/"
            ))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * The license manager supplies the partner intent. A null intent is reported as a
     * HIGH-priority message telling the user that the partner app is not installed.
     */
    fun showPartnerActivity(activity: FragmentActivity) {
        try {
            val intent = licenseManager.partnerActivityIntent()

            if (intent != null) {
                activity.startActivity(intent)
            } else {
                dispatcher.dispatch(MainVideoAction.ShowMessage(
                    MessageEntity.high(resourceProvider.getString(R.string.not_install_partner)))
                )
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showPremiumAppStore(activity: FragmentActivity) {
        try {
            // The store intent comes from PartnerServiceHelper; start failures are logged.
            activity.startActivity(PartnerServiceHelper.storeIntent)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showDeveloperAppStore(activity: FragmentActivity) {
        try {
            activity.startActivity(Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showProgramActivity(activity: FragmentActivity) {
        try {
            activity.startActivity(ProgramActivity.intent(activity))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun showWebActivity(activity: FragmentActivity, url: String) {
        try {
            activity.startActivity(BrowserActivity.browseIntent(activity, url))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Builds the drawer from the timer message and the current licensing state, read once from
     * onLicensing. Errors are logged and no drawer action is dispatched.
     */
    fun fetchLoadDrawerList() = actionCreatorScope.launchBy(onError = { Logger.e(it) }) {
        dispatcher.dispatch(MainVideoAction.LoadDrawerList(
            drawerListUseCase.fetchDrawerList(
                autoOffTimerScheduler.timerMessage(),
                licenseManager.onLicensing.first()
            )))
    }

    /**
     * Same as the overload above but uses the given licensing state, so a caller that already
     * received a state avoids reading the flow again.
     */
    fun fetchLoadDrawerList(licensingState: LicenseManager.LicensingState) = actionCreatorScope.launchBy(onError = { Logger.e(it) }) {
        dispatcher.dispatch(MainVideoAction.LoadDrawerList(
            drawerListUseCase.fetchDrawerList(
                autoOffTimerScheduler.timerMessage(),
                licensingState
            )))
    }

    /**
     * Dispatches a pause marker so the rest of the screen can react to the activity pausing.
     */
    fun onPauseActivity() {
        dispatcher.dispatch(MainVideoAction.OnPauseActivity(true))
    }

    /**
     * An active auto-off timer opens the cancel dialog; otherwise the setting dialog opens. Errors
     * while checking the timer are logged and no dialog is shown.
     */
    fun showOffTimerDialogFragment(activity: FragmentActivity) {
        actionCreatorScope.launchBy(onError = { Logger.e(it) }) {
            if (autoOffTimerScheduler.hasAutoOffTimer()) {
                AutoOffTimerCancelDialogFragment.show(activity)
            } else {
                AutoOffTimerSettingDialogFragment.show(activity)
            }
        }
    }
}

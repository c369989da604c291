/*
 * Runs the live video screen. It fetches MainVideoStore and wires up the drawer, toolbar menu,
 * back handling and web information panel. It turns the store's state and event flows into view
 * changes or further actionCreator calls. Lifecycle callbacks pair up their work: partner binding
 * runs from onStart to onStop, and orientation, banner and information loading run from onResume
 * to onPause, with ad and animation teardown in onDestroy. Ads follow the licence state, and the
 * layout switches between a portrait arrangement and a fullscreen landscape one.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeVideoAd
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.BannerSet
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.MainBanner
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.BugInformation
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.FinishEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityMainVideoBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog.FinishDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.player.VideoPlayerFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.AdvancedWebView
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer.DrawerAdapter
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.OrientationManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ToolbarAnimationManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.isWritePhotoGranted
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary.RuntimePermission
import jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary.RuntimePermissionChecker

/**
 * The live video screen: the player fragment, the programme information, the drawer menu, the
 * toolbar menu and the ads.
 */
class MainVideoActivity : DaggerAppCompatActivity(), VideoPlayerFragment.VideoPlayerListener,
    FinishDialogFragment.RequestAdBanner {

    @Inject
    lateinit var storeProvider: StoreProvider

    @Inject
    lateinit var adMobFinishBannerSet: BannerSet

    @Inject
    lateinit var orientationManager: OrientationManager

    @Inject
    lateinit var mainBanner: MainBanner

    @Inject
    lateinit var systemUiController: SystemUiController

    @Inject
    lateinit var toolbarAnimationManager: ToolbarAnimationManager

    /**
     * Fetched at the start of onCreate, so it is in this activity's ViewModelStore before
     * VideoPlayerFragment reads it.
     */
    val store: MainVideoStore by lazy { storeProvider.get(this, MainVideoStore::class) }

    /**
     * Null until a non-premium licence state creates the native ad, and set back to null on
     * PREMIUM; initAd uses null to choose between creating and reloading.
     */
    var nativeVideoAd: NativeVideoAd? = null

    /**
     * Created with the activity and attached to drawerList in onCreate; its rows come from
     * stateDrawerList.
     */
    private val drawerAdapter = DrawerAdapter()

    /**
     * Lazy, so the layout is inflated at the first binding access in onCreate, which comes after
     * the setTheme call.
     */
    private val binding: ActivityMainVideoBinding by lazy {
        DataBindingUtil.setContentView<ActivityMainVideoBinding>(this, R.layout.activity_main_video)
    }

    // Launchers and the permission checker register while the activity is constructed.
    private val themeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK from the theme screen leads to requestReboot; a cancelled or other result
        // leaves the activity as it is.
        if (it.resultCode == Activity.RESULT_OK) {
            store.actionCreator.requestReboot()
        }
    }

    private val overlayPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code is ignored; the permission is read again with canDrawOverlays, and the
        // overlay service starts only if it is now granted.
        if (Settings.canDrawOverlays(this)) {
            store.actionCreator.startOverlayService()
        }
    }

    /**
     * Handles the outcomes of runWithPermission in requestScreenShot. A denial shows
     * ScreenShotPermissionMessage, and a rationale request runs ScreenShotGrantedCallback with the
     * argument it receives. A disabled permission shows a message and then runs
     * ScreenShotDisabledCallback.
     */
    private val screenShotPermissionChecker = RuntimePermissionChecker(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        onDenied = { _, _ -> ScreenShotPermissionMessage(this).invoke() },
        onShowRationale = { ScreenShotGrantedCallback(it).invoke() },
        onDisabled = {
            ScreenShotDisabledMessage(this).invoke()
            ScreenShotDisabledCallback(it).invoke()
        }
    )

    /**
     * Active only between onResume and onPause, through orientationManager.enable and disable.
     * Orientation changes are handed back to orientationManager, and requested-orientation calls
     * are ignored.
     */
    private val orientationListener = object : OrientationManager.OnOrientationChangeListener {
        override fun onOrientationChanged(orientation: Int) {
            orientationManager.requestOrientationChanged(this@MainVideoActivity, orientation)
        }

        override fun onRequestedOrientation(orientation: Int) {}
    }

    companion object {
        /**
         * A fixed string, not derived from the class, so it must be edited by hand if the class
         * moves or is renamed.
         */
        fun localClassName(): String = "ui.video.MainVideoActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is also the first read of store, which needs super.onCreate to have injected
        // storeProvider.
        store.actionCreator.setTheme(this)

        setSupportActionBar(binding.toolbar)
        // The toggle ties the toolbar's navigation button to the drawer; syncState sets the icon
        // to match whether the drawer is open or closed now.
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        binding.drawerList.layoutManager = LinearLayoutManager(this)
        binding.drawerList.adapter = drawerAdapter
        drawerAdapter.setOnItemClickListener { onDrawerItemClick(it) }

        // Registered with this activity as owner, so the callback is active only while the
        // activity is at least started. A back press closes an open drawer first; only when the
        // drawer is closed does it ask for the finish dialog, rather than finishing at once.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                store.actionCreator.showFinishDialogFragment(this@MainVideoActivity)
            }
        }

        store.stateDrawerList.observeLunchStarted(this) { drawerAdapter.submitList(it) }
        store.stateTitle.observeLunchStarted(this) { binding.programTitle.text = it }
        binding.information.onStateListener = object : AdvancedWebView.OnStateListener {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
            override fun onPageFinished(title: String, url: String?) {}
            // Returning true keeps every link out of the information panel and opens it through
            // showWebActivity instead.
            override fun onUrlLoading(view: WebView?, title: String, url: String): Boolean {
                store.actionCreator.showWebActivity(this@MainVideoActivity, url)
                return true
            }
        }
        store.stateInformation.observeLunchStarted(this) {
            // The HTML string is loaded with no base URL and no history URL.
            binding.information.loadDataWithBaseURL(null, it, "text/html; charset=utf-8", "UTF-8", null)
        }
        store.eventShowMessage.observeLunchStarted(this) {
            store.actionCreator.showSnackBar(binding.coordinator, it)
        }
        // Depending on isShowDialog, the auto-off event either asks for the auto-close dialog or
        // finishes directly through finishActivity.
        store.eventAutoOff.observeLunchStarted(this) {
            if (it.isShowDialog) {
                store.actionCreator.showAutoCloseDialogFragment(this)
            } else {
                store.actionCreator.finishActivity()
            }
        }
        // Each licence state rebuilds the drawer list with that state and runs initAd again, so a
        // change to or from PREMIUM removes or adds the ads.
        store.stateLicense.observeLunchStarted(this) {
            store.actionCreator.fetchLoadDrawerList(it)
            initAd(it)
        }
        store.stateReward.observeLunchStarted(this) { store.actionCreator.fetchLoadDrawerList() }
        store.eventReceiveNotLicense.observeLunchStarted(this) {
            store.actionCreator.showNotLicenseDialogFragment(this, it)
        }
        store.eventReceiveFetchRemoteConfig.observeLunchStarted(this) { fetchRemoteConfig() }
        // True colours the system bars with R.color.emergency_mode; false returns them to the
        // theme's colorPrimaryDark attribute.
        store.stateSharedEmergencyMode.observeLunchStarted(this) {
            if (it) {
                store.actionCreator.setSystemUiBarColorRes(this, R.color.emergency_mode)
            } else {
                store.actionCreator.setSystemUiBarColorAttr(this, R.attr.colorPrimaryDark)
            }
        }
        store.eventSharedFinish.observeLunchStarted(this) {
            // Only the FINISH action closes this activity; other values are ignored here.
            if (it.finishAction == FinishEntity.Action.FINISH) {
                finish()
            }
        }
        // No toolbar hide while a dialog is up.
        store.eventSharedDialogState.observeLunchStarted(this) {
            // When the dialog closes, the auto-hide is scheduled again.
            if (it.isShow) toolbarAnimationManager.cancelDelayAnimation() else requestToolbarAutoHide()
        }

        // Sets the portrait or landscape arrangement for the configuration the activity starts in.
        initMultiWindowLayout(resources.configuration)

        // A restored activity gets its player fragment back from the fragment manager, so a new
        // one is added only on a fresh start.
        if (savedInstanceState == null) {
            store.actionCreator.setVideoPlayerFragment(this)
        }
        // Runs on every creation, restored or not, with the launching intent.
        store.actionCreator.bootModeResolve(this, intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first, so later reads of intent return the new intent rather than the
        // one that started the activity.
        setIntent(intent)
        store.actionCreator.bootModeResolveNewIntent(this, intent)
    }

    override fun onStart() {
        super.onStart()
        // Called here and undone by doUnbindPartnerService in onStop, which keeps the two calls in
        // step with the started state.
        store.actionCreator.doBindPartnerService()
    }

    override fun onResume() {
        super.onResume()
        orientationManager.enable(orientationListener)
        mainBanner.resume()
        // Information is fetched on every resume, and its load is cancelled in onPause.
        store.actionCreator.fetchLoadInformation(this)
    }

    override fun onPause() {
        // Work stops before super.onPause, the reverse of onResume, which starts it after
        // super.onResume.
        store.actionCreator.onPauseActivity()
        store.actionCreator.cancelLoadInformation()
        orientationManager.disable()
        mainBanner.pause()
        super.onPause()
    }

    override fun onStop() {
        store.actionCreator.doUnbindPartnerService()
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels any pending delayed toolbar animation, then releases the main banner, the finish
        // banners and the native ad if one exists.
        toolbarAnimationManager.cancelDelayAnimation()
        mainBanner.destroy()
        adMobFinishBannerSet.destroyAll()
        nativeVideoAd?.destroy()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        toolbarAnimationManager.configurationChanged(newConfig)
        // A listener is added on each change, so its work runs at the next layout pass with the
        // new configuration.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(ConfigurationLayoutListener(binding.root, this, newConfig))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_video, menu)
        return true
    }

    /**
     * Handled items return true; unknown ids go to the superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val actionCreator = store.actionCreator
        when (item.itemId) {
            R.id.action_timetable -> actionCreator.showProgramActivity(this)
            R.id.action_notification -> actionCreator.showProgramNotificationActivity(this)
            R.id.action_stream_quality -> actionCreator.showProvideDialogFragment(this)
            R.id.action_reload_stream -> actionCreator.forceFetchWebServicesAll()
            R.id.action_refresh_information -> actionCreator.fetchForceLoadInformation(this)
            R.id.action_screenshot -> requestScreenShot()
            R.id.action_overlay -> requestOverlay()
            R.id.action_rotation -> orientationManager.changeRotation(this)
            R.id.action_theme -> actionCreator.showThemeActivity(this, themeLauncher)
            R.id.action_settings -> actionCreator.showAdvanceSettingActivity(this)
            R.id.action_help -> actionCreator.showHelpActivity(this)
            R.id.action_announcement -> actionCreator.showAppInfoAnnouncementActivity(this)
            R.id.action_issue -> actionCreator.showAppInfoIssueActivity(this)
            R.id.action_developer_apps -> actionCreator.showDeveloperAppStore(this)
            R.id.action_app_info -> actionCreator.showAppInfoActivity(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun onDrawerItemClick(id: Int) {
        // The drawer closes for every id, including ids not handled below.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        val actionCreator = store.actionCreator
        // Ids 1001 to 1008 inclusive all open the app info screen, as 600 does; any other id does
        // nothing beyond closing the drawer.
        when (id) {
            300 -> actionCreator.showOffTimerDialogFragment(this)
            400 -> actionCreator.showCustomerReviewActivity(this)
            500 -> actionCreator.showPremiumAppStore(this)
            501 -> actionCreator.showContactUs(this)
            600 -> actionCreator.showAppInfoActivity(this)
            601 -> actionCreator.showRewardInfoDialogFragment(this)
            602 -> actionCreator.showPartnerActivity(this)
            in 1001..1008 -> actionCreator.showAppInfoActivity(this)
        }
    }

    private fun requestScreenShot() {
        // If the permission is already held, the screenshot is taken at once. Otherwise
        // takeScreenShot is passed to runWithPermission, and the other outcomes go to
        // screenShotPermissionChecker's handlers.
        if (RuntimePermission.isWritePhotoGranted(this)) {
            store.actionCreator.takeScreenShot(this)
        } else {
            screenShotPermissionChecker.runWithPermission { store.actionCreator.takeScreenShot(this) }
        }
    }

    private fun requestOverlay() {
        // Without overlay permission, a snackbar is shown with overlayPermissionLauncher, whose
        // callback starts the service once the permission is found.
        if (Settings.canDrawOverlays(this)) {
            store.actionCreator.startOverlayService()
        } else {
            store.actionCreator.showOverlayPermissionSnackBar(this, binding.coordinator, overlayPermissionLauncher)
        }
    }

    private fun fetchRemoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(FetchIntervalSettings))
        // The success listener is scoped to this activity, so the Tasks API removes it when the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnSuccessListener(this) {
            store.actionCreator.showUpdateVersionDialog(this, remoteConfig.getLong("remote_config_ag_f_p_version_code"))
            // An empty bug-information string shows nothing; a non-empty one is parsed as JSON
            // into BugInformation for the dialog.
            remoteConfig.getString("remote_config_ag_f_p_bug_information").takeIf { it.isNotEmpty() }?.let {
                store.actionCreator.showBugInformationDialogFragment(this, Gson().fromJson(it, BugInformation::class.java))
            }
        }
    }

    /**
     * PREMIUM shows no ads. Otherwise the native video ad is tried first, and on failure
     * MainBannerFailedHandler puts the main banner in its place.
     */
    private fun initAd(state: LicenseManager.LicensingState) {
        // Read on every call, so the drawer ad uses the type from the most recently activated
        // Remote Config values.
        val adType = Firebase.remoteConfig.getLong("remote_config_ag_f_p_native_ad_type")
        // PREMIUM empties the ad layout, destroys and forgets the native ad, and releases the main
        // banner, then returns.
        if (state == LicenseManager.LicensingState.PREMIUM) {
            binding.adLayout.removeAllViews()
            nativeVideoAd?.destroy()
            nativeVideoAd = null
            mainBanner.safeReleaseView()
            return
        }
        // An existing native ad is kept and only the drawer ad is reloaded, so repeated licence
        // emissions never build a second native ad.
        if (nativeVideoAd != null) {
            drawerAdapter.reloadAd(this, adType) {}
            return
        }
        drawerAdapter.initAd(this, adType)
        val ad = NativeVideoAd(this, "YOUR_NATIVE_VIDEO_AD_UNIT_ID")
        // Stored before initAd starts, so a licence emission that arrives while the ad loads takes
        // the reload branch. For example, the sequence non-premium, PREMIUM, non-premium ends with
        // a new ad, because PREMIUM set the field back to null.
        nativeVideoAd = ad
        // On success the ad view is placed in adLayout; on failure MainBannerFailedHandler takes
        // over the same layout.
        ad.initAd(this, { ad.setParent(binding.adLayout) }, MainBannerFailedHandler(binding.adLayout, this))
    }

    /**
     * Reads the current resources configuration, unlike initMultiWindowLayout, which uses the
     * configuration passed in.
     */
    private fun isLandscape() =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !isInMultiWindowMode

    /**
     * Landscape (outside multi-window) gives the video the whole screen: the information panel and
     * the ad are hidden and the toolbar lies over the video.
     */
    fun initMultiWindowLayout(newConfig: Configuration) {
        // Split screen does not count as landscape: a device in landscape in multi-window mode
        // keeps the information panel, the ad and the portrait listener.
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !isInMultiWindowMode
        binding.informationLayout.isVisible = !landscape
        binding.adLayout.isVisible = !landscape
        val observer = binding.mainLayout.viewTreeObserver
        // The listeners are added to mainLayout's view tree observer and run at its next layout
        // pass.
        if (landscape) {
            observer.addOnGlobalLayoutListener(LandscapePaddingListener(binding.mainLayout))
            observer.addOnGlobalLayoutListener(LandscapeToolbarAutoHideListener(binding.mainLayout, this))
        } else {
            observer.addOnGlobalLayoutListener(PortraitToolbarAutoHideListener(binding.mainLayout, this))
        }
        // Added in both orientations.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(MultiWindowLayoutListener(binding.root, this))
    }

    fun initSystemUiLayout() {
        // Landscape outside multi-window hides the system bars; every other case forces them to
        // show.
        if (isLandscape()) {
            systemUiController.systemUiHide()
        } else {
            systemUiController.forceSystemUiShow()
        }
    }

    fun requestToolbarAutoHide() {
        // The toolbar and its hide animation go to the action creator as a DelayAnimation,
        // together with the manager whose cancelDelayAnimation is used elsewhere in this class.
        store.actionCreator.requestToolbarAutoHide(
            toolbarAnimationManager,
            ToolbarAnimationManager.DelayAnimation(binding.toolbar, R.anim.toolbar_hide)
        )
    }

    // ########## VideoPlayerFragment.VideoPlayerListener ##########

    override fun onScreenTap() {
        // Hiding schedules nothing, while showing also requests the auto-hide, so a tap that shows
        // the toolbar starts its delayed hide.
        if (binding.toolbar.visibility == View.VISIBLE) {
            toolbarAnimationManager.hideShutterViewAnimation(binding.toolbar, R.anim.toolbar_hide)
        } else {
            toolbarAnimationManager.showShutterViewAnimation(binding.toolbar, R.anim.toolbar_show)
            requestToolbarAutoHide()
        }
    }

    /**
     * Keeps the level bars clear of a toolbar lying over the video.
     */
    override fun onRequestLevelViewMargin(): Rect? {
        // Returns a Rect in every case. In landscape with a visible toolbar 56 px high the result
        // is Rect(0, 56, 0, 0); in portrait, or with the toolbar hidden, all sides are 0.
        val top = if (isLandscape() && binding.toolbar.visibility == View.VISIBLE) binding.toolbar.height else 0
        return Rect(0, top, 0, 0)
    }

    override fun onRequestRebootActivity() {
        store.actionCreator.restartMainVideoActivity(this)
    }

    // ########## FinishDialogFragment.RequestAdBanner ##########

    override fun requestFinishBannerSet(): BannerSet = adMobFinishBannerSet
}

/*
 * Runs the app's main player screen: it hosts an ExoPlayerView, fetches the stream URL with RxJava
 * and starts playback, and arranges the toolbar, drawer, information panel, Twitter timeline and
 * ad views for portrait or landscape. Control reaches it through lifecycle callbacks, a touch
 * listener on the video, a broadcast receiver for the off-timer action, and EventBus handlers that
 * are registered only between onResume and onPause. The flags closing, overlayMode and
 * alarmOffTimerFired carry intent from one call to the next. stopAndFinish and startOverlay set
 * them before finishing, and onPause reads them to decide whether playback is stopped or handed to
 * MediaPlayerService for background or overlay play.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import lib.app.core.common.base.network.CalendarSource;
import lib.app.core.common.base.network.NetworkChecker;
import lib.app.core.common.base.network.NetworkMonitor;
import app.shared.common.base.lib.core.ActivityTracker;
import app.lib.core.common.base.report.ErrorLogger;
import lib.app.core.common.base.ui.NavigationBarController;
import lib.app.core.common.base.ui.ScreenshotCapture;
import lib.app.core.common.base.ui.ScreenshotSaver;
import lib.app.core.common.base.ui.TweetStream;
import lib.app.core.common.base.ui.TwitterSessionManager;
import lib.app.core.common.base.ui.menu.action.MenuActionDispatcher;
import lib.app.core.common.base.ui.menu.drawer.DialogRouter;
import app.lib.core.common.base.util.AppUtils;
import jp.gr.java_conf.gibsonnishi.activity_ktx.ContextExtKtKt;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import lib.app.core.common.base.util.OverlayHelper;
import lib.app.core.common.base.util.OverlayPermissionCallback;
import app.lib.core.common.base.util.ThemeHelper;
import app.lib.core.common.base.util.ToastUtils;
import lib.app.core.common.base.util.TwitterDataEvent;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork.AdMobBannerController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork.AdNetworkController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork.HubButtonController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork.InterstitialAdController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork.NendAdHelper;
import jp.gr.java_conf.gibsonnishi.agfanplayer.adnetwork.RewardedVideoAd;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.AppPreferences2;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.CrashReporter;
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.ServiceStateReceiver;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.AppEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.AppUpdateEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.ButtonEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.ButtonTag;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.DrawerItemArgs;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.DrawerMenuItems;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.DrawerToggleEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.MenuActionEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.NavigationActionContext;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.PermissionRequestEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.TweetEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.ServerUrl;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.service.MediaPlayerService;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.InformationFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.ConfirmDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.DonateDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.HashBackupDialogFragment.HashBackupDialogEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.WebViewFitDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.photo.PhotoDialogFragment;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.program.ProgramDialogFragment.WeekErrorEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.DrawerListMenuView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.HudButtonView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.TwitterTimelineView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.drawer.TwitterDrawerMenuItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnTouchListener so taps on the video reach onTouch, and NetworkListener so the shared
 * NetworkMonitor can report connectivity. The listener is added in onResume and removed in
 * onPause.
 */
public class VideoActivity extends AppCompatActivity implements
        View.OnTouchListener, NetworkMonitor.NetworkListener {

    public static final String TAG = VideoActivity.class.getSimpleName();

    @BindView(R.id.root)
    View mRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_layout)
    ConstraintLayout mMainLayout;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.admob_banner_parent)
    FrameLayout mAdmobBannerParent;

    /**
     * Created in onCreate only on the full-layout path. handleBack uses hasShown to choose between
     * showing this ad before exiting and exiting straight away.
     */
    private InterstitialAdController interstitialAdController;

    //リワード広告
    private RewardedVideoAd rewardedVideoAd;

    @BindView(R.id.infoLayout)
    LinearLayout mInfoLayout;

    /**
     * Set by stopAndFinish just before finishing, so onPause stops playback outright instead of
     * handing it to background play. The interstitial's cancel callback clears it again.
     */
    private boolean closing = false;
    /**
     * Set by startOverlay before finishing, so onPause asks MediaPlayerService for the overlay
     * rather than a notification. onResume clears it.
     */
    private boolean overlayMode = false;
    /**
     * Set when the off-timer action arrives. The next onResume clears it and returns early,
     * skipping the overlay close and the player rebinding.
     */
    private boolean alarmOffTimerFired = false;
    /**
     * Set by the RESTART_APP event. onDestroy clears it and calls App.restart once its own
     * teardown is done.
     */
    private boolean restartApp = false;
    /**
     * True between onPause and onResume. The week-error handler uses it to drop errors while the
     * screen is not in front.
     */
    private boolean paused = false;

    @BindView(R.id.drawer_menu)
    DrawerListMenuView mDrawerListMenuView;

    /**
     * Built once in setupDrawer. It stays null when the drawer menu view was not bound, which is
     * why onPostCreate guards it.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Holds the stream URL subscription. loadStreamUrl clears it before each fetch, and onDestroy
     * clears it so no result reaches a released view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private ScreenshotCapture screenshotCapture = new ScreenshotCapture();

    /**
     * Non-null only after the alarm receiver was registered in onCreate, and onDestroy uses that
     * to know whether to unregister.
     */
    private IntentFilter alarmFilter;
    private NetworkMonitor networkMonitor;
    private NavigationBarController navigationBarController;
    private AdMobBannerController adMobBannerController;
    private HubButtonController hubButtonController;
    /**
     * The same view as mHudButtonView. It is handed to the navigation bar controller as its
     * control view on the first landscape tap.
     */
    private View hubButtonView;

    @BindView(R.id.ag_video_view)
    ExoPlayerView mAGVideoView;

    @BindView(R.id.twitter_timeline)
    TwitterTimelineView mTwitterTimelineView;

    /** The landscape button bar, laid over the video (the Kotlin ExoPlayerView has none of its own). */
    @BindView(R.id.hud_button)
    HudButtonView mHudButtonView;
    /**
     * Doubles as the registration flag for serviceStateReceiver. onResume builds it and registers,
     * and onPause unregisters and sets it back to null, so each resume registers exactly once.
     */
    private IntentFilter serviceFilter;

    /**
     * True while the overlay permission dialog from requestOverlayPermission is up.
     * showInterstitial skips the video ad while it is set, and releaseAds resets it.
     */
    private boolean overlayPermissionPending = false;

    /**
     * Receives connectivity, audio-becoming-noisy and headset-plug broadcasts, plus device-idle
     * changes on API 23 and later, but only while the activity is resumed.
     */
    private ServiceStateReceiver serviceStateReceiver = new ServiceStateReceiver();

    static {

        // Runs at class load, before any layout is inflated, so AppCompat can load vector
        // drawables from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Sizes the Twitter timeline. In portrait it matches the information panel's current height.
     * In landscape it takes half the drawer layout's shorter side, so a 1920x1080 layout gives
     * min(1920, 1080) / 2 = 540 pixels. Heights read here are zero until layout has run.
     */
    private void updateTimelineHeight() {

        if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) {
            mTwitterTimelineView.getLayoutParams().height = mInfoLayout.getHeight();
        } else {
            int height = mDrawerLayout.getWidth() > mDrawerLayout.getHeight() ? mDrawerLayout.getHeight() : mDrawerLayout.getWidth();
            mTwitterTimelineView.getLayoutParams().height = height / 2;
        }
        // Changing the layout params alone does not re-measure the view; requestLayout applies the
        // new height.
        mTwitterTimelineView.requestLayout();
    }

    /**
     * Tears down the landscape HUD ad, the banner, the hub button and the drawer's ad network
     * controller. The last two are nulled so that updateHubButton and refreshAdNetwork can build
     * them again later.
     */
    private void releaseAds() {

        if (mAGVideoView != null) {
            mHudButtonView.removeAdView();
        }

        if (adMobBannerController != null) {
            adMobBannerController.destroy();
        }

        if (hubButtonController != null) {
            hubButtonController.destroy();
            hubButtonController = null;
        }

        if (adNetworkController != null) {
            adNetworkController.destroy();
            adNetworkController = null;
        }

        overlayPermissionPending = false;
    }

    /**
     * Sets up the screen in one of two ways. When the stored play mode is 0, it opens
     * FirstTimeBootActivity and finishes without inflating anything, leaving every bound view and
     * controller null. Otherwise it inflates the layout, wires the controllers, ads, insets and
     * drawer, and then loads the stream unless the bound player is already playing.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme is set before the attribute lookup below and before setContentView, so colors
        // resolve from this theme.
        setTheme(ThemeHelper.getTheme(this));

        int version = Build.VERSION.SDK_INT;
        // The navigation bar color can only be set from Lollipop on. The color comes from the
        // theme's colorPrimaryDark attribute.
        if (Build.VERSION_CODES.LOLLIPOP <= version) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, typedValue.resourceId));
        }

        // A launch intent carrying the off-timer action stops and finishes right away. The player
        // view is not bound yet at this point, and stopAndFinish's null check allows for that.
        updateActionFromIntent(getIntent());

        App app = App.get(VideoActivity.this);
        app.updateTheme(ThemeHelper.getTheme(this));

        AppPreferences2 pref = app.getPreferences();

        // A one-time preference migration. While the stored migration version is below 2, provide
        // mode 0 forces player mode 1, and in either case the version is raised to 2 so this block
        // has no effect on later launches.
        if (pref.getProvideMode() == 0) {

            if (pref.getMigrationVersion() < 2) {
                pref.setPlayerMode(1);
                pref.setMigrationVersion(2);
            }

        } else {
            if (pref.getMigrationVersion() < 2) {
                pref.setMigrationVersion(2);
            }
        }

        pref.setStartupFlag(false);

        // Play mode 0 sends the user through the first-boot screen; any other value shows the
        // player.
        if (pref.getPlayMode() == 0) {

            startActivity(new Intent(getApplicationContext(), FirstTimeBootActivity.class));

            finishTask();

        } else {

            setContentView(R.layout.activity_main);

            ButterKnife.bind(this);

            setSupportActionBar(toolbar);

            final Window window = getWindow();
            // Keeps the display on for as long as this window is showing.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            networkMonitor = App.get(this).getNetworkMonitor();

            // Registered for the activity's whole life, not just while it is resumed, so the off
            // timer can close the screen even from the background. onDestroy unregisters it.
            alarmFilter = new IntentFilter();
            alarmFilter.addAction("com.example.agfanplayer.ALARM_OFF_TIMER_FINISH_ACTION");
            registerReceiver(alarmReceiver, alarmFilter);

            interstitialAdController = new InterstitialAdController(this);

            navigationBarController = new NavigationBarController(this, getWindow(), mMainLayout);
            // Applies the starting configuration at once, because onConfigurationChanged only
            // fires on later changes.
            navigationBarController.onConfigurationChanged(getResources().getConfiguration());

            mAGVideoView.setPlayerUseCase(app.getPlayerUseCase());
            // The activity becomes the video's touch listener. onTouch passes each event on to the
            // view itself and adds the landscape control toggle.
            mAGVideoView.setOnTouchListener(null);

            mAGVideoView.setOnTouchListener(this);

            // In landscape the view is handed the current configuration explicitly, so it can
            // adjust to landscape at startup.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mAGVideoView.dispatchConfigurationChanged(getResources().getConfiguration());
            }

            hubButtonView = mHudButtonView;

            // When OverlayHelper.handleStartup returns false, the full startup runs: the overlay
            // permission prompt, the initial dialogs, the theme reset when overlays are disabled,
            // and loading of the interstitial, rewarded and banner ads. When it returns true, only
            // the initial dialog check runs and no ad objects are created here.
            if (!OverlayHelper.handleStartup(getApplicationContext(), getSupportFragmentManager())) {

                requestOverlayPermission();

                checkServiceRunning();

                if (!OverlayHelper.isEnabled(getApplicationContext())) {

                    ThemeHelper.setThemeIndex(this, 0);
                }

                interstitialAdController.load();

                rewardedVideoAd = new RewardedVideoAd();
                rewardedVideoAd.init(getApplicationContext());
                rewardedVideoAd.load();

                // The container is cleared before the banner view is added, so it holds only this
                // banner.
                mAdmobBannerParent.removeAllViews();

                adMobBannerController = new AdMobBannerController(this);
                mAdmobBannerParent.addView(adMobBannerController.getAdView());

                adMobBannerController.loadAd();

            } else {
                checkServiceRunning();
            }

            // On API 19 and below, the HUD gets fixed padding of 25dp on top and 42dp on the
            // right. Newer versions use the real system window insets from the listener below
            // instead.
            int sdkVersion = 19;

            if (sdkVersion >= Build.VERSION.SDK_INT) {

                if (mAGVideoView != null && mHudButtonView != null && mHudButtonView.getVisibility() == View.VISIBLE) {

                    mHudButtonView.setPadding(0,
                            ContextExtKtKt.dp2PxInt(this, 25f),
                            ContextExtKtKt.dp2PxInt(this, 42f),
                            0);
                }
            } else {
                // Each insets pass pads the visible HUD by the left, top and right insets and the
                // drawer menu by the left inset, then lets the default inset handling continue.
                ViewCompat.setOnApplyWindowInsetsListener(mRoot, (v, insets) -> {
                    if (mAGVideoView != null && mHudButtonView != null
                            && mHudButtonView.getVisibility() == View.VISIBLE) {
                        mHudButtonView.setPadding(insets.getSystemWindowInsetLeft(),
                                insets.getSystemWindowInsetTop(),
                                insets.getSystemWindowInsetRight(),
                                0);
                    }

                    if (mDrawerListMenuView != null) {
                        mDrawerListMenuView.setPadding(insets.getSystemWindowInsetLeft(), 0, 0, 0);
                    }

                    return ViewCompat.onApplyWindowInsets(v, insets);
                });
            }

            setupDrawer();

            // Applies the orientation-dependent layout (action bar, full screen, info panel, HUD
            // and hub ad) for the starting orientation.
            applyConfiguration(getResources().getConfiguration());

            Logger.d("onCreate -> startLoader");

            // Skips a new URL fetch when the bound player is already playing.
            if (mAGVideoView != null && !mAGVideoView.isPlaying()) {
                loadStreamUrl();
            }

            AppUtils.showStartupDialogs(this, getSupportFragmentManager());
            checkOverlayPermission();
        }
    }

    /**
     * Shows a toast when App has recorded a failed overlay permission attempt.
     */
    private void checkOverlayPermission() {

        App app = App.get(VideoActivity.this);
        if (app.isOverlayPermissionFailed()) {
            ToastUtils.show(VideoActivity.this, R.string.overlay_permission_failed);
        }
    }

    /**
     * Returns true when reading and writing external storage are both allowed, which is always the
     * case before M, where there is no runtime check. Otherwise it requests both under the given
     * code and returns false, and the answer arrives in onRequestPermissionsResult. For request
     * code 16 with the permission already held, the hash backup dialog opens here directly.
     */
    private boolean checkStoragePermission(int requestCode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasRead = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWrite = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (hasRead != PackageManager.PERMISSION_GRANTED || hasWrite != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, requestCode);
                return false;
            } else {
                Logger.d("PERMISSION_GRANTED");
            }
        }

        if (16 == requestCode) {

            showHashBackupDialog();
        }

        return true;
    }

    /**
     * Delegates to AppUtils.showInitialDialog; its result only affects logging.
     */
    private void checkServiceRunning() {

        if (!AppUtils.showInitialDialog(this, getSupportFragmentManager())) {
            Logger.d("");
        }
    }

    private AdNetworkController adNetworkController;

    /**
     * Resumes the banner when the drawer opens and pauses it when the drawer closes. Nothing
     * happens when ads are removed or no banner exists.
     */
    private void updateBannerState(boolean open) {

        if (!isAdRemoved() && null != adMobBannerController) {

            if (open) {
                adMobBannerController.resume();
            } else {
                adMobBannerController.pause();
            }
        }
    }

    /**
     * The back key and the close button both end up here. If the interstitial exists and has not
     * been shown yet, it is shown and the screen finishes when the ad closes; cancelling the ad
     * clears closing and stays on the screen. Without an unshown interstitial, the screen stops
     * and finishes at once.
     */
    private void handleBack() {

        if (!isFinishing()) {

            if (interstitialAdController != null && !interstitialAdController.hasShown()) {

                interstitialAdController.setListener(new InterstitialAdController.InterstitialAdListener() {

                    @Override
                    public void onCancelled() {
                        closing = false;
                    }

                    @Override
                    public void onClosed() {
                        stopAndFinish();
                    }
                });
                interstitialAdController.show(getSupportFragmentManager());
            } else {
                stopAndFinish();
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        // Back is always consumed, so the default finish never runs without playback being
        // stopped. Any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }

        return false;
    }

    /**
     * Enables the toolbar's home button as the drawer indicator and builds the drawer toggle once.
     * The guard keeps a second call from attaching the menu again or adding another listener.
     */
    private void setupDrawer() {

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }

        if (mDrawerToggle == null && mDrawerListMenuView != null) {

            mDrawerListMenuView.attachActivity(this);
            // Creates the drawer's ad network controller right after the menu is attached.
            refreshAdNetwork(false);

            mDrawerToggle = new ActionBarDrawerToggle(
                    this,
                    mDrawerLayout,
                    R.string.drawer_open,
                    R.string.drawer_close) {

                @Override
                public void onDrawerOpened(final View drawerView) {
                    super.onDrawerOpened(drawerView);

                    // Bringing the drawer to the front on open and on every slide keeps it above
                    // the video and HUD views drawn in the same layout.
                    mDrawerLayout.bringChildToFront(drawerView);
                    mDrawerLayout.requestLayout();

                    // Refreshes the menu contents each time the drawer opens and dismisses any
                    // toast still showing.
                    mDrawerListMenuView.refreshAdapter();
                    ToastUtils.cancelToast();

                    updateBannerState(true);
                    invalidateOptionsMenu();
                }

                @Override
                public void onDrawerClosed(final View drawerView) {
                    super.onDrawerClosed(drawerView);
                    updateBannerState(false);
                    invalidateOptionsMenu();
                }

                @Override
                public void onDrawerSlide(final View drawerView, final float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);

                    mDrawerLayout.bringChildToFront(drawerView);
                    mDrawerLayout.requestLayout();
                }
            };

            // Set the drawer toggle as the DrawerListener
            mDrawerToggle.setDrawerIndicatorEnabled(true);
            // The toggle is added as a listener so the callbacks above run and the indicator
            // animates along with the drawer.
            mDrawerLayout.addDrawerListener(mDrawerToggle);
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);

        // Sync the toggle state.
        if (mDrawerToggle != null) {
            // onPostCreate runs after onRestoreInstanceState, so syncState here matches the
            // indicator to a drawer that was restored open or closed.
            mDrawerToggle.syncState();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Inflates R.menu.main; clicks on its items go to onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Menu clicks that arrive while the screen is finishing are ignored and reported as
        // unhandled.
        if (isFinishing()) {
            Logger.d("Finishing");
            return false;
        }

        // Tries the handlers in order and stops at the first that returns true: the dispatcher's
        // action for this item, then the drawer toggle (which handles the home button), then the
        // default handling.
        return MenuActionDispatcher.from(item).create().execute(this, new NavigationActionContext(getSupportFragmentManager()))
                || mDrawerToggle.onOptionsItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    /**
     * Stops the view, tells MediaPlayerService to stop and sets closing before finishing. onPause
     * then treats the pause as an exit rather than a switch to background play.
     */
    private void stopAndFinish() {

        if (null != mAGVideoView) {
            mAGVideoView.stop();
        }

        MediaPlayerService.sendStop(this);
        closing = true;

        finishTask();
    }

    /**
     * From Lollipop on, finishAndRemoveTask also drops the task from the recents list; older
     * versions only finish.
     */
    private void finishTask() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Sends the off-timer broadcast through the same intent check used at launch.
     */
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            updateActionFromIntent(intent);
        }
    };

    /**
     * Only the off-timer action has an effect. It sets alarmOffTimerFired so the next onResume
     * returns early, then stops and finishes. Null intents and intents without an action are
     * ignored.
     */
    private void updateActionFromIntent(final Intent intent) {

        Logger.d("check action");
        if (intent != null && intent.getAction() != null) {

            Logger.d("action=" + intent.getAction());
            if (intent.getAction().equals("com.example.agfanplayer.ALARM_OFF_TIMER_FINISH_ACTION")) {
                Logger.d("execute");

                alarmOffTimerFired = true;
                stopAndFinish();
            }
        }
    }

    /**
     * Called on every resume that was not caused by the off timer. If MediaPlayerService is
     * running, it removes the overlay and offers the video ad when the overlay was showing, or
     * cancels the background notification otherwise.
     */
    final void closeOverlayOrBackground() {

        if (MediaPlayerService.isServiceRunning(getApplicationContext())) {

            if (MediaPlayerService.isOverlayShown()) {

                Logger.d("close Overlay View");
                MediaPlayerService.sendRemoveOverlay(getApplicationContext());

                showInterstitial();

            } else {
                Logger.d("close Background");
                MediaPlayerService.sendNotifyCancel(getApplicationContext());
            }
        } else {
            Logger.d("service not running");
        }
    }

    /**
     * When ads are removed, hides the HUD ad area (INVISIBLE, which keeps its space) and the
     * banner container (GONE); otherwise shows both. Exceptions are printed and swallowed, so a
     * failure here does not interrupt a resume or a configuration change.
     */
    private void updateAdVisibility() {

        try {
            if (isAdRemoved()) {

                if (mAGVideoView != null) {
                    mHudButtonView.setAdVisibility(View.INVISIBLE);
                }
                if (mAdmobBannerParent != null) {
                    mAdmobBannerParent.setVisibility(View.GONE);
                }
            } else {

                if (mAGVideoView != null) {
                    mHudButtonView.setAdVisibility(View.VISIBLE);
                }

                if (mAdmobBannerParent != null) {

                    mAdmobBannerParent.setVisibility(View.VISIBLE);
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers again everything that onPause released: EventBus, the service receiver, the
     * network listener and the timeline. It then takes playback back from the service, rebinds the
     * player use case if onPause removed it, and fetches the stream again when the rebound player
     * is idle.
     */
    @Override
    protected void onResume() {

        // An exception thrown by the framework's onResume is recorded instead of crashing the
        // screen, and the rest of the method still runs.
        try {
            super.onResume();
        } catch (final Exception error) {
            CrashReporter.recordException(error);
        }

        paused = false;
        Logger.d("--->resume:" + this);

        // The registration is checked first because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (null == serviceFilter) {

            serviceFilter = new IntentFilter();
            serviceFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            serviceFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                serviceFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            } else {
                serviceFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                serviceFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            }

            registerReceiver(serviceStateReceiver, serviceFilter);
            Logger.d("registerReceiver -> service receiver");
        }

        if (null != networkMonitor) {
            networkMonitor.addListener(this);
        }

        // Records this activity with the shared ActivityTracker on each resume.
        ActivityTracker.getInstance().track(this);

        if (null != adMobBannerController) {
            adMobBannerController.resume();
        }

        if (null != interstitialAdController) {
            interstitialAdController.resume();
        }

        if (null != mTwitterTimelineView) {
            mTwitterTimelineView.register2();
        }

        overlayMode = false;

        // When the off timer fired, stopAndFinish has already run, so the overlay closing, player
        // rebinding and ad visibility update below are skipped.
        if (alarmOffTimerFired) {

            alarmOffTimerFired = false;
            Logger.d("isOffTimerExecute");

            return;
        }

        closeOverlayOrBackground();

        if (null != mAGVideoView) {

            // A null use case means onPause detached it for background play. The App's shared use
            // case is bound back, and if it is not playing, the stream URL is fetched again.
            if (mAGVideoView.getPlayerUseCase() == null) {

                Logger.d("Rebind PlayerUseCase");

                App app = App.get(VideoActivity.this);
                mAGVideoView.setPlayerUseCase(app.getPlayerUseCase());
                mAGVideoView.requestFocus();

                if (!mAGVideoView.isPlaying()) {

                    Logger.d("onResume -> startLoader");
                    loadStreamUrl();
                }
            }
        }

        updateAdVisibility();
    }

    /**
     * Undoes onResume's registrations, then decides what happens to playback. When not closing and
     * the play mode is 1, it detaches the player use case and asks MediaPlayerService for either
     * its notification or the overlay, depending on overlayMode; a rewarded video on screen
     * suppresses this handoff. When closing, it stops the player, restarts and detaches its use
     * case, and tells a running service to stop.
     */
    @Override
    protected void onPause() {

        Logger.d("--->pause:" + this);

        paused = true;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (null != networkMonitor) {
            networkMonitor.removeListener(this);
        }

        if (null != serviceFilter) {

            // Unregistered only when serviceFilter is set, since unregistering a receiver that is
            // not registered throws IllegalArgumentException.
            unregisterReceiver(serviceStateReceiver);
            serviceFilter = null;

            Logger.d("unregisterReceiver -> service receiver");
        }

        if (null != adMobBannerController) {
            adMobBannerController.pause();
        }

        if (null != interstitialAdController) {
            interstitialAdController.pause();
        }

        if (null != mTwitterTimelineView) {
            mTwitterTimelineView.unregister2();
        }

        App app = App.get(VideoActivity.this);

        if (!closing) {

            //バックグランド再生がオンの場合
            if (1 == app.getPreferences().getPlayMode()) {

                // The use case stays attached while a rewarded video is being shown.
                if (null != rewardedVideoAd && rewardedVideoAd.isShowing()) {
                    Logger.d("isShowed RewardedVideo");
                } else {

                    Logger.d("BackgroundPlay");

                    if (null != mAGVideoView) {

                        Logger.d("enterBackground");
                        mAGVideoView.removePlayerUseCase();

                        if (!overlayMode) {
                            Logger.d("Sound only");
                            MediaPlayerService.sendNotify(this);
                        } else {
                            Logger.d("overlay");
                            MediaPlayerService.sendOverlay(this);
                        }

                    } else {
                        Logger.e("AGVideoView null!");
                    }
                }
            }
        } else {

            Logger.d("end");

            if (null != mAGVideoView) {

                mAGVideoView.stop();
                // getPlayerUseCase is read before removePlayerUseCase detaches it; after the
                // detach, onResume sees null and rebinds.
                if (mAGVideoView.getPlayerUseCase() != null) mAGVideoView.getPlayerUseCase().restart();
                mAGVideoView.removePlayerUseCase();
            }

            ///バックグラウンド再生の可能性があるため確認する
            if (MediaPlayerService.isServiceRunning(getApplicationContext())) {

                MediaPlayerService.sendStop(this);
            }
        }

        super.onPause();
    }

    /**
     * Shows the Twitter login dialog; toggleTwitterTimeline falls back to it when no session
     * exists.
     */
    private void showInfoDialog() {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        ErrorLogger.FragmentDialogBuilder builder
                = new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
        builder.setCancelable(true);
        builder.setTag(TAG);
        builder.build().showTwitterLogin();
    }

    /**
     * Builds a confirm dialog asking whether to open the tweet. The URL travels inside the
     * ConfirmDialogEvent tagged ConfirmOpenTweet, and the matching onEvent handler opens it on a
     * positive click.
     */
    private void showOpenTweetDialog(String title, String url) {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        ConfirmDialogFragment.Config.Builder builder
                = new ConfirmDialogFragment.Config.Builder(getString(R.string.tweet_show_intent_title));
        builder.setMessage(getString(R.string.tweet_show_intent_text, title));
        builder.showNegativeButton();
        builder.setNegativeText(getString(R.string.dialog_end_close_text));
        builder.showPositiveButton();
        builder.setPositiveText(getString(R.string.tweet_show_intent_open));
        ConfirmDialogFragment.Config config = builder.build();

        ErrorLogger.FragmentDialogBuilder dialogBuilder
                = new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
        dialogBuilder.setTag("ConfirmOpenTweet");
        dialogBuilder.setCancelable(true);
        dialogBuilder.build().show(new ConfirmDialogFragment.ConfirmDialogEvent("ConfirmOpenTweet", url), config);
    }

    /**
     * Reached from checkStoragePermission and onRequestPermissionsResult once storage access for
     * code 16 is held. The dialog's close button comes back as a HashBackupDialogEvent.
     */
    private void showHashBackupDialog() {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        ErrorLogger.FragmentDialogBuilder builder
                = new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
        builder.setCancelable(true);
        builder.build().showHashBackup(new HashBackupDialogEvent());
    }

    /**
     * The video ad is withheld while the overlay permission dialog is pending, so the two are not
     * shown together.
     */
    private void showInterstitial() {

        Logger.d("Interstitial");

        if (!overlayPermissionPending) {

            showNendAd();
        }
    }

    /**
     * Destroys any existing ad network controller and clears the drawer's reference to it, then
     * builds a new one unless ads are removed. With isDisconnected, the menu is attached again
     * first. The constructor callback hands the controller to the drawer only if the field is
     * still set when it fires, so a callback that arrives after releaseAds nulled the field does
     * nothing.
     */
    private void refreshAdNetwork(boolean isDisconnected) {

        if (adNetworkController != null) {

            adNetworkController.destroy();
            adNetworkController = null;

            if (mDrawerListMenuView != null) {
                mDrawerListMenuView.setAdNetwork(null);
            }
        }

        if (isDisconnected && mDrawerListMenuView != null) {
            mDrawerListMenuView.attachActivity(this);
        }

        if (!isAdRemoved()) {
            //広告ネットワークに関する初期化
            adNetworkController = new AdNetworkController(this, () -> {
                if (mDrawerListMenuView != null && adNetworkController != null) {
                    mDrawerListMenuView.setAdNetwork(adNetworkController);
                }
            });
        }
    }

    /**
     * Starting the overlay means finishing with overlayMode set, so that onPause asks the service
     * for the overlay. Provide mode 2 refuses with a toast, and a player that is not playing yet
     * only shows the loading toast.
     */
    private void startOverlay() {

        AppPreferences2 pref = App.get(this).getPreferences();

        if (pref.getProvideMode() == 2) {

            ToastUtils.show(VideoActivity.this, R.string.dialog_provide_hls_audio_worn);

        } else {

            if (mAGVideoView.isPlaying()) {

                overlayMode = true;
                finishTask();

            } else {
                ToastUtils.show(VideoActivity.this, R.string.loading_video);
            }
        }
    }

    /**
     * Opens the tweet's photo URL in a PhotoDialogFragment.
     */
    private void showPhotoDialog(String url) {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        Logger.d("SHOW PHOTO DIALOG");

        ErrorLogger.FragmentDialogBuilder builder = new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
        builder.setCancelable(true);
        builder.build().showPhoto(url, new PhotoDialogFragment());
    }

    /**
     * Marks the permission prompt as pending whenever OverlayHelper decides to show it;
     * showInterstitial reads that flag.
     */
    private void requestOverlayPermission() {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        if (OverlayHelper.shouldShowDialog(this)) {

            overlayPermissionPending = true;

            OverlayHelper.showDialog(this, getSupportFragmentManager());

        } else {
            overlayPermissionPending = false;
        }
    }

    @Override
    @TargetApi(23)
    protected void onActivityResult(
            final int requestCode, final int resultCode, final Intent data) {

        // Request code 13 is the one startOverlayFlow uses when it opens the overlay settings
        // screen. The result code is not used; the permission is checked again and the outcome is
        // shown in a snackbar.
        if (requestCode == 13) {

            AppUtils.verifyOverlayPermission(this, new OverlayPermissionCallback() {
                @Override
                public void onGranted() {
                    Snackbar.make(mRoot, R.string.overlay_permission_available, Snackbar.LENGTH_SHORT).show();
                }

                @Override
                public void onDenied() {
                    Snackbar.make(mRoot, R.string.overlay_permission_not_granted, Snackbar.LENGTH_SHORT).show();
                }
            });
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shown by the WeekErrorEvent handler after its toast.
     */
    private void showWeekErrorDialog() {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        ErrorLogger.FragmentDialogBuilder dialogBuilder = new ErrorLogger.FragmentDialogBuilder(this, getSupportFragmentManager());
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTag(TAG);
        dialogBuilder.build().showWeekError();
    }

    /**
     * Reads the ad-free state from App on every call, with no caching here, so a change in that
     * state takes effect at the next check.
     */
    private boolean isAdRemoved() {
        return App.get(this).getAppState().isAdFree();
    }

    /**
     * Hides and resets a visible timeline. Otherwise it shows the timeline, sized by
     * updateTimelineHeight, and starts loading it, or asks for a Twitter login when no session
     * exists.
     */
    private void toggleTwitterTimeline() {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        if (mTwitterTimelineView.getVisibility() == View.VISIBLE) {

            mTwitterTimelineView.setVisibility(View.GONE);
            mTwitterTimelineView.reset();

        } else {

            if (TwitterSessionManager.getInstance().isLoggedIn(getApplicationContext())) {
                updateTimelineHeight();
                mTwitterTimelineView.setVisibility(View.VISIBLE);
                mTwitterTimelineView.startLoading();
            } else {
                showInfoDialog();
            }
        }
    }

    /**
     * Starts AdActivity with FLAG_ACTIVITY_NO_HISTORY so it leaves no back stack entry. A failure
     * to start it is printed and ignored.
     */
    private void showNendAd() {

        if (NendAdHelper.shouldShow(this)) {
            final Intent nendActivity = new Intent(VideoActivity.this, AdActivity.class);
            nendActivity.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            try {
                Logger.d("show nend video ad");
                startActivity(nendActivity);
            } catch (final Exception error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Only a disconnect produces a visible offline notice; connect and reconnect just log.
     */
    @Override
    public void onDisconnect(final boolean isNetworkWifi) {

        Logger.d("onDisconnect:" + isNetworkWifi);

        NetworkChecker.notifyOffline(getApplicationContext());
    }

    @Override
    public void onReconnect() {
        Logger.d("onReconnect");
    }

    @Override
    public void onConnect() {
        Logger.d("onConnect");
    }

    /**
     * Tells App whether this window is attached. On detach, the flag is cleared before the
     * framework's own detach handling runs.
     */
    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();

        Logger.d("");
        App.get(VideoActivity.this).setWindowAttached(true);
    }

    @Override
    public void onDetachedFromWindow() {

        Logger.d("");
        App.get(VideoActivity.this).setWindowAttached(false);
        super.onDetachedFromWindow();
    }

    /**
     * Releases receivers, subscriptions, ads, the drawer and views. restartApp is acted on last,
     * after everything this screen owns has been released.
     */
    @Override
    protected void onDestroy() {

        Logger.d("--->destroy:" + this);

        try {
            // alarmFilter is set only on the full-layout path of onCreate. The try also absorbs an
            // unregister call that throws.
            if (alarmFilter != null) {
                unregisterReceiver(alarmReceiver);
            }
        } catch (final Exception e) {
            Logger.e("", e);
        }

        // Disposes a pending stream URL fetch so its callbacks do not touch released views.
        disposables.clear();

        if (null != interstitialAdController) {
            // The listener is cleared first so a late close callback cannot call stopAndFinish on
            // a destroyed activity.
            interstitialAdController.setListener(null);
            interstitialAdController.destroy();
        }

        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }

        if (mDrawerListMenuView != null) {
            mDrawerListMenuView.release();
        }

        releaseAds();

        AppUtils.releaseView(mMainLayout);
        AppUtils.releaseView(mInfoLayout);

        if (null != mAGVideoView) {
            mAGVideoView.removeAllViews();
        }

        if (overlayMode) {
            Logger.d("Overlay");
        }

        // The app state holds no purchase connection to release (the licence is the Kotlin LicenseManager's).

        ToastUtils.cancelToast();

        if (restartApp) {

            restartApp = false;

            App app = App.get(VideoActivity.this);
            app.restart();
        }

        super.onDestroy();
    }

    /**
     * Runs when the activity handles configuration changes itself. A null navigationBarController
     * means onCreate took the first-boot path and no layout exists, so the screen reports an error
     * and finishes. Otherwise it rebuilds the drawer's ad network, applies the orientation layout
     * again, updates the toggle and resizes the timeline.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        if (null != navigationBarController) {

            navigationBarController.onConfigurationChanged(newConfig);
            refreshAdNetwork(false);

            Logger.d("newConfig:" + newConfig.orientation);
            applyConfiguration(newConfig);

            mDrawerToggle.onConfigurationChanged(newConfig);
            updateTimelineHeight();

        } else {
            Logger.e("NavigationBarControl null!");
            ToastUtils.show(this, "NavigationBarControl Error!");
            finishTask();
        }
    }

    /**
     * Rebuilds the landscape hub ad. The old contents and controller are always removed, and a new
     * controller is loaded into the HUD only in landscape with ads enabled.
     */
    private void updateHubButton() {

        if (mAGVideoView != null) {
            mHudButtonView.removeAdView();
        }

        if (hubButtonController != null) {
            hubButtonController.destroy();
            hubButtonController = null;
        }

        if (!isAdRemoved() && mAGVideoView != null
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hubButtonController = new HubButtonController();
            hubButtonController.load(VideoActivity.this);
            mHudButtonView.setAdViewContents(hubButtonController.getContents());
        }
    }

    /**
     * Landscape hides the action bar, enters full screen, hides the info panel, shows the HUD and
     * removes the info fragment. Portrait does the reverse and also clears the drawer menu padding
     * set by the insets listener. Ad visibility and banner layout are refreshed first and the hub
     * ad last, because updateHubButton reads the current orientation.
     */
    private void applyConfiguration(Configuration newConfig) {

        ActionBar ab = getSupportActionBar();

        updateAdVisibility();

        if (mAdmobBannerParent != null) {

            AdMobBannerController.adjustLayout(VideoActivity.this, mAdmobBannerParent);
        }

        Logger.d("test" + newConfig.orientation);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.d("LANDSCAPE");

            if (ab != null) {
                ab.hide();
            }

            navigationBarController.enterFullScreen();
            mInfoLayout.setVisibility(View.GONE);

            mHudButtonView.setVisibility(View.VISIBLE);

            updateInfoFragment(false);
        } else {
            Logger.d("PORTRAIT");

            mDrawerListMenuView.setPadding(0, 0, 0, 0);

            navigationBarController.exitFullScreen();
            mInfoLayout.setVisibility(View.VISIBLE);

            mHudButtonView.setVisibility(View.INVISIBLE);

            updateInfoFragment(true);

            if (ab != null) {
                ab.show();
            }
        }

        updateHubButton();
    }

    /**
     * When show is true, puts the InformationFragment into infoLayout, reusing the existing
     * instance found by its tag. When show is false, it removes that fragment, or does nothing if
     * none is present. commit only schedules the transaction, so a fragment added by a call that
     * has not executed yet is not found by tag.
     */
    public void updateInfoFragment(boolean show) {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(InformationFragment.TAG);

        if (show) {

            if (fragment == null) {

                Logger.d("replace");
                InformationFragment informationFragment = new InformationFragment();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.infoLayout, informationFragment, InformationFragment.TAG);
                transaction.commit();

            } else {

                Logger.d("attach");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.infoLayout, fragment, InformationFragment.TAG);
                transaction.commit();
            }

        } else if (fragment != null) {

            Logger.d("remove");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Passes each event to the video view and returns its result. When a finger lifts in
     * landscape, it toggles the system bars and HUD controls, setting the HUD as the control view
     * on first use, and then calls performClick for accessibility.
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        if (isFinishing()) {
            return false;
        }

        final boolean isReturn = mAGVideoView.onTouchEvent(event);

        final int action = event.getAction();
        // Masking drops the pointer index bits, so a second finger lifting (ACTION_POINTER_UP)
        // does not match ACTION_UP; only the last finger lifting toggles the controls.
        final int actionCode = action & MotionEvent.ACTION_MASK;

        if (actionCode == MotionEvent.ACTION_UP) {

            if (getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                Logger.d("callback controlViewVisibilityChange");

                if (navigationBarController.getControlView() == null) {
                    navigationBarController.setControlView(hubButtonView);
                }

                navigationBarController.toggleControls();
            }

            v.performClick();
        }

        return isReturn;
    }

    @Subscribe
    public void onEvent(final jp.tjkapp.adfurikunsdk.j_2.c event) {

        if (mDrawerListMenuView != null) {
            Logger.d("event:" + event.c);
            mDrawerListMenuView.refreshAdapter();
        }
    }

    /**
     * Reacts to the Twitter data result. Success releases the banner, hub, network and rewarded
     * ads and hides the banner. Failure reloads the interstitial and rewarded ads, shows the
     * banner and resets the theme when overlays are disabled. Both paths then rebuild the drawer's
     * ad network and the hub ad, and each of those checks isAdRemoved again.
     */
    @Subscribe
    public void onEvent(final TwitterDataEvent event) {

        Logger.d("TtData:" + event.isSuccess());

        updateAdVisibility();

        if (event.isSuccess()) {
            //ツイッターOK広告表示しない
            Logger.d("TT=>TT");
            releaseAds();

            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
            }

            if (mAdmobBannerParent != null) {
                mAdmobBannerParent.setVisibility(View.GONE);
            }

            updateBannerState(false);

        } else {
            //ツイッターエラー広告表示する
            Logger.d("TT=>ERROR");
            if (!OverlayHelper.isEnabled(getApplicationContext())) {
                ThemeHelper.setThemeIndex(this, 0);
            }

            if (interstitialAdController != null) {
                interstitialAdController.load();
            }

            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
                rewardedVideoAd.init(VideoActivity.this);
                rewardedVideoAd.load();
            }

            if (mAdmobBannerParent != null) {
                mAdmobBannerParent.setVisibility(View.VISIBLE);
            }

            updateBannerState(true);
        }

        refreshAdNetwork(true);
        updateHubButton();
    }

    @Subscribe
    public void onEvent(final DrawerToggleEvent event) {

        // A toggle request flips the drawer's current state; otherwise isOpen decides between
        // opening and closing.
        if (event.isToggle()) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        } else if (event.isOpen()) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Subscribe
    public void onEvent(final MenuActionEvent event) {

        // EventBus delivers on the posting thread by default, so the work is posted to the main
        // looper before it touches dialogs or ads. Donate shows the donate dialog unless ads are
        // already removed. Reword shows the rewarded ad, or destroys it when ads are removed.
        new Handler(Looper.getMainLooper()).post(() -> {

            if (event.getAction().equals(MenuActionEvent.Action.Donate)) {

                if (isFinishing()) {
                    Logger.d("Finishing");
                    return;
                }

                boolean isAdRemoved = isAdRemoved();

                if (!isAdRemoved) {

                    ErrorLogger.FragmentDialogBuilder dialogBuilder = new ErrorLogger.FragmentDialogBuilder(VideoActivity.this, getSupportFragmentManager());
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.build().showDonate(new DonateDialogFragment.DonateDialogEvent());

                } else {

                    OverlayHelper.showDonated(VideoActivity.this);
                }

            } else if (event.getAction().equals(MenuActionEvent.Action.Reword)) {

                if (isAdRemoved()) {

                    if (rewardedVideoAd != null) {
                        rewardedVideoAd.destroy();
                    }

                } else {

                    if (rewardedVideoAd != null) {
                        rewardedVideoAd.show(VideoActivity.this, new RewardListener(this));
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEvent(final ButtonEvent event) {

        // Routes HUD button events on the main thread. Close goes through handleBack and overlay
        // through the permission check; the others open the program dialog, set the rotation lock,
        // toggle the timeline or flip the drawer.
        new Handler(Looper.getMainLooper()).post(() -> {

            if (isFinishing()) {
                Logger.d("Finishing");
                return;
            }

            if (event.getType().equals(ButtonEvent.ButtonType.EVENT_CLOSE)) {

                handleBack();

            } else if (event.getType().equals(ButtonEvent.ButtonType.EVENT_OVERLAY)) {

                startOverlayFlow();

            } else if (event.getType().equals(ButtonEvent.ButtonType.EVENT_PROGRAM)) {

                showProgramDialog();

            } else if (event.getType().equals(ButtonEvent.ButtonType.EVENT_ROLL_LOCK)) {

                AppUtils.setRotationLock(VideoActivity.this, event.getValue());

            } else if (event.getType().equals(ButtonEvent.ButtonType.EVENT_TWITTER)) {

                toggleTwitterTimeline();

            } else if (event.getType().equals(ButtonEvent.ButtonType.EVENT_DRAWER)) {

                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /**
     * Without the draw-over-apps permission, an indefinite snackbar offers to open the system
     * overlay settings for this package under request code 13, and onActivityResult then checks
     * the outcome. The settings launch is limited to M and later. With the permission held, the
     * overlay starts immediately.
     */
    private void startOverlayFlow() {

        boolean isPermission = AppUtils.canDrawOverlays(VideoActivity.this);
        if (!isPermission) {

            int permission = 13;
            Snackbar snackbar = Snackbar.make(mRoot, R.string.overlay_permission_rationale, Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction(R.string.ok, v -> {

                int version = Build.VERSION.SDK_INT;
                if (Build.VERSION_CODES.M <= version) {

                    startActivityForResult(
                            new Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName())), permission);
                }
            });
            snackbar.show();

        } else {
            startOverlay();
        }
    }

    @Subscribe
    public void onEvent(final DrawerItemArgs event) {

        // Only the SCREENSHOT item is handled. Capture requires a playing video, a provide mode
        // other than 2 and storage permission. When the permission is missing, it is requested and
        // the user has to pick the item again after granting it.
        int id = event.getItemId();
        if (id == DrawerMenuItems.SCREENSHOT) {

            if (mAGVideoView != null && mAGVideoView.isPlaying()) {

                AppPreferences2 pref = App.get(VideoActivity.this).getPreferences();
                if (pref.getProvideMode() != 2) {

                    if (!checkStoragePermission(14)) {
                        return;
                    }

                    screenshotCapture.capture(mAGVideoView, new ScreenshotCapture.ScreenshotCallback() {
                        @Override
                        public void onFailure(Throwable error) {

                            Logger.e("", error);
                            ToastUtils.show(VideoActivity.this, R.string.dialog_screenshot_message_failed_toast);
                        }

                        @Override
                        public void onSuccess(Bitmap result) {

                            // The capture result can arrive after the screen has started
                            // finishing; in that case saving and the toasts are skipped.
                            if (!isFinishing()) {

                                try {
                                    ScreenshotSaver saver = new ScreenshotSaver();
                                    boolean isSuccess = saver.save(VideoActivity.this, result);
                                    if (isSuccess) {
                                        ToastUtils.show(VideoActivity.this, R.string.dialog_screenshot_message_success_toast);
                                    } else {
                                        ToastUtils.show(VideoActivity.this, R.string.dialog_screenshot_message_failed_toast);
                                    }
                                } catch (Exception e) {
                                    Logger.e("", e);
                                    ToastUtils.show(VideoActivity.this, R.string.dialog_screenshot_message_failed_toast);
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                } else {
                    ToastUtils.show(VideoActivity.this, R.string.dialog_screenshot_warning_audio);
                }

            } else {
                ToastUtils.show(VideoActivity.this, R.string.loading_video);
            }
        }
    }

    @Subscribe
    public void onEvent(final AppEvent event) {

        // RESTART_APP finishes with restartApp set, so onDestroy restarts the app. VIDEO_RESTART
        // fetches the stream URL again. TOUCH_CONTROL changes nothing on the player view.
        if (event.getType().equals(AppEvent.EventType.RESTART_APP)) {

            restartApp = true;
            finishTask();

        } else if (event.getType().equals(AppEvent.EventType.TOUCH_CONTROL)) {

            if (null != mAGVideoView) {

                App app = App.get(VideoActivity.this);
                // The Kotlin ExoPlayerView has no gesture layer to lock (the older view's was never attached here).
            }

        } else if (event.getType().equals(AppEvent.EventType.VIDEO_RESTART)) {

            Logger.d("restart -> startLoader");
            loadStreamUrl();
        }
    }

    @Subscribe
    public void onEvent(final ButtonTag event) {

        // Handles the timeline's own buttons. Close hides and resets it. A screen change stretches
        // it to the main layout's height for FULL, or returns it to the normal height otherwise.
        // Tweet opens TweetActivity.
        if (event.getEvent().equals(ButtonTag.ButtonEvent.EVENT_CLOSE)) {

            mTwitterTimelineView.setVisibility(View.GONE);
            mTwitterTimelineView.reset();

        } else if (event.getEvent().equals(ButtonTag.ButtonEvent.EVENT_SCREEN_CHANGE)) {

            if (event.getScreenMode() == ButtonTag.ScreenMode.FULL) {

                mTwitterTimelineView.getLayoutParams().height = mMainLayout.getHeight();
                mTwitterTimelineView.requestLayout();

            } else {

                updateTimelineHeight();
            }
        } else if (event.getEvent().equals(ButtonTag.ButtonEvent.EVENT_TWEET)) {

            startActivity(new Intent(VideoActivity.this, TweetActivity.class));
        }
    }

    @Subscribe
    public void onEvent(final PermissionRequestEvent event) {

        // Logs the requested permissions, but checkStoragePermission always asks for read and
        // write storage under the event's request code, whatever the list holds.
        if (event.permissions != null) {
            for (String p : event.permissions) {
                Logger.d("permission:" + p);
            }
        }

        checkStoragePermission(event.requestCode);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        // Only the first grant result is examined. Code 14 (screenshot) only reports a refusal,
        // code 15 reports a refusal with its own message, and code 16 opens the hash backup dialog
        // once granted.
        switch (requestCode) {
            case 14: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Logger.d("");

                } else {
                    ToastUtils.show(VideoActivity.this, R.string.storage_permission_not_granted);
                }
                break;
            }
            case 15: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Logger.d("");

                } else {
                    ToastUtils.show(VideoActivity.this, R.string.storage_twitter_permission_not_granted);
                }
                break;
            }
            case 16: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    showHashBackupDialog();

                    Logger.d("");

                } else {
                    ToastUtils.show(VideoActivity.this, R.string.storage_hash_backup_permission_not_granted);
                }
                break;
            }
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(final TweetEvent event) {

        if (isFinishing()) {
            Logger.d("Finishing");
            return;
        }

        // SHOW_STATUS opens the confirm dialog with a shortened title, and SHOW_PHOTO opens the
        // photo dialog. Events without a status or URL are ignored.
        if (event.getAction().equals(TweetEvent.Action.SHOW_STATUS)) {

            if (event.getStatus() != null) {

                final String text = event.getStatus().getText().replace("\n", " ");
                final String url = event.getUrl();

                String title = "";
                // Text longer than 25 characters keeps its first 24, and the ellipsis is appended
                // below in every case. A 40-character tweet becomes 24 characters plus the
                // ellipsis, while a 25-character tweet keeps all 25 and still gets the ellipsis.
                if (text.length() > 25) {
                    title = text.substring(0, 24);
                } else {
                    title = text;
                }

                title += "\u2026";
                showOpenTweetDialog(title, url);
            }

        } else if (event.getAction().equals(TweetEvent.Action.SHOW_PHOTO)) {

            if (event.getUrl() != null) {
                showPhotoDialog(event.getUrl());
            }
        }
    }

    @Subscribe
    public void onEvent(final AppUpdateEvent event) {

        // Skips a version the user chose to skip, then shows the update dialog and marks the
        // update as checked. A skipped version or a finishing screen leaves the checked flag
        // untouched.
        new Handler(Looper.getMainLooper()).post(() -> {

            App app = App.get(VideoActivity.this);
            AppPreferences2 pref = app.getPreferences();

            if (pref.getSkippedVersion() == event.versionCode) {
                //バージョンがスキップされた場合は何もしない
                Logger.d("skip version");
                return;
            }

            if (isFinishing()) {
                Logger.d("Finishing");
                return;
            }

            boolean ret = AppUtils.showUpdateDialog(VideoActivity.this, getSupportFragmentManager(), event.versionCode);
            if (ret) {
                Logger.d("UPDATE");
            }

            app.setUpdateChecked(true);
        });
    }

    @Subscribe
    public void onEvent(ConfirmDialogFragment.ConfirmDialogEvent event) {

        // Matches the tag set in showOpenTweetDialog, and opens the URL carried as event data only
        // on a positive click with a String payload.
        if (event.getTag().equals("ConfirmOpenTweet")) {

            if (event.getClickType().equals(ConfirmDialogFragment.ConfirmDialogEvent.ClickType.PositiveClick)) {

                if (event.getData() != null && event.getData() instanceof String) {

                    final String url = (String) event.getData();
                    TweetStream.open(getApplicationContext(), Uri.parse(url));
                }
            }
        }
    }

    @Subscribe
    public void onEvent(WeekErrorEvent event) {

        // Only Error events act, and only while the screen is resumed and not finishing.
        if (event.getType().equals(WeekErrorEvent.Type.Error)) {

            if (isFinishing()) {
                Logger.d("Finishing");
                return;
            }

            if (paused) {
                Logger.d("Skip");
                return;
            }

            Logger.e("Error, Start Recovery");
            ToastUtils.show(VideoActivity.this, R.string.week_error);
            showWeekErrorDialog();
        }
    }

    /**
     * The program dialog cannot be cancelled and is passed a new WeekErrorEvent.
     */
    private void showProgramDialog() {

        if (isFinishing()) {

            Logger.d("Finishing");

        } else {

            ErrorLogger.FragmentDialogBuilder dialogBuilder = new ErrorLogger.FragmentDialogBuilder(VideoActivity.this, getSupportFragmentManager());
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTag(TAG);
            dialogBuilder.build().showProgram(new WeekErrorEvent());
        }
    }

    /**
     * Fetches the stream URL for the current provide mode on the IO scheduler and starts the
     * player with it on the main thread; provide mode 2 sets the third ServerUrl argument to true.
     * Clearing disposables first cancels any earlier fetch, so only the latest result starts
     * playback. When offline, it shows the network error on the player instead.
     */
    private void loadStreamUrl() {

        if (App.get(this).getNetworkMonitor().isConnected()) {

            disposables.clear();

            //URL取得
            final Single<String> urlSingle = CalendarSource.fetchStreamUrl(App.get(this).getPreferences().getProvideMode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            DisposableSingleObserver observer = new DisposableSingleObserver<String>() {

                @Override
                public void onSuccess(String url) {

                    Logger.d("");

                    if (mAGVideoView != null) {

                        Logger.d("Start:" + url);
                        mAGVideoView.start(new ServerUrl(url, false, App.get(VideoActivity.this).getPreferences().getProvideMode() == 2));
                    }
                }

                @Override
                public void onError(Throwable e) {

                    Logger.e("Get server url error: ", e);

                    if (mAGVideoView != null) {
                        mAGVideoView.setErrorMessage(e.getMessage());
                    }
                }
            };
            urlSingle.subscribe(observer);

            // The observer is added after subscribing, so onDestroy or the next call can dispose
            // it.
            disposables.add((Disposable) observer);
        } else {

            NetworkChecker.notifyOffline(getApplicationContext());
            mAGVideoView.setErrorMessage(getString(R.string.network_error_info_text));
        }
    }

    @Subscribe
    public void onEvent(DonateDialogFragment.DonateDialogEvent event) {

        // A DonateClick from the donate dialog starts the purchase through OverlayHelper.
        if (event.getType().equals(DonateDialogFragment.DonateDialogEvent.Type.DonateClick)) {
            OverlayHelper.purchase(VideoActivity.this);
        }
    }

    @Subscribe
    public void onEvent(WebViewFitDialogFragment.ClickEvent event) {

        // RewordTry posts a Reword MenuActionEvent again, and the MenuActionEvent handler turns it
        // into the rewarded ad. For BatteryOptimizations, the negative button opens the battery
        // settings and the positive button stores play mode 1.
        if (event.getPayload().equals("RewordTry")) {
            if (event.getClickType().equals(WebViewFitDialogFragment.ClickEvent.ClickType.PositiveClick)) {

                EventBus.getDefault().post(new MenuActionEvent(MenuActionEvent.Action.Reword));
            }
        } else if (event.getPayload().equals("BatteryOptimizations")) {
            if (event.getClickType().equals(WebViewFitDialogFragment.ClickEvent.ClickType.NegativeClick)) {

                AppUtils.openBatteryOptimizationSettings(VideoActivity.this);
            } else if (event.getClickType().equals(WebViewFitDialogFragment.ClickEvent.ClickType.PositiveClick)) {

                App.get(this).getPreferences().setPlayMode(1);
            }
        }
    }

    @Subscribe
    public void onEvent(HashBackupDialogEvent event) {

        // Closing the hash backup dialog builds the Twitter settings drawer item and runs its
        // action directly, as though it had been picked in the drawer.
        if (event.getType().equals(HashBackupDialogEvent.Type.CloseClick)) {
            TwitterDrawerMenuItem twitter = TwitterDrawerMenuItem.create();
            twitter.setIcon(R.mipmap.drawer_twitter_setting);
            twitter.setTitle(R.string.drawer_twitter);
            twitter.setId(DrawerMenuItems.TWITTER_SETTING);
            DialogRouter.from(twitter)
                    .getAction().execute(VideoActivity.this, new DrawerItemArgs(getSupportFragmentManager(), twitter.getId()));
        }
    }
}

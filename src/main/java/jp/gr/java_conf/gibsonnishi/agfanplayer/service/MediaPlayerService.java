/*
 * Runs the player's background mode as a foreground service: it shows either a floating video
 * window drawn over other apps or a status notification while the full-screen video activity is
 * not running. Static send* helpers post an action intent from the main thread, onStartCommand
 * switches on that action, and showOverlay/removeOverlay/startFetch/safeStopSelf change the
 * overlay and notification state. Connectivity, network, player and EventBus callbacks rebuild the
 * single shared notification, but only while inBackground is true. onCreate must run first,
 * because it takes the locks, registers the receivers, fetches the shared player and posts the
 * standby foreground notification; onDestroy undoes each of these steps.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import lib.app.core.common.base.network.ConnectivityMonitor;
import lib.app.core.common.base.network.NetworkMonitor;
import lib.player.core.common.base.component.ActivityChecker;
import lib.player.core.common.base.component.DragController;
import lib.player.core.common.base.component.NotificationBuilder;
import lib.player.core.common.base.component.ResizeController;
import lib.app.core.common.base.ui.ScreenshotCapture;
import app.shared.common.base.lib.core.TimerManager;
import app.lib.core.common.base.util.AppUtils;
import jp.gr.java_conf.gibsonnishi.logger.Logger;
import app.lib.core.common.base.util.ThemeHelper;
import app.lib.core.common.base.util.ToastUtils;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;
import jp.gr.java_conf.gibsonnishi.agfanplayer.App;
import jp.gr.java_conf.gibsonnishi.agfanplayer.application.CrashReporter;
import jp.gr.java_conf.gibsonnishi.agfanplayer.broadcastreceiver.ServiceStateReceiver;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.OverlayEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.entities.StatusEvent;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ExoPlayerView;
import jp.gr.java_conf.gibsonnishi.agfanplayer.media.PlayerController;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity.KeepTaskActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.activity.VideoActivity;
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.HudOverlayButtonView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own touch, drag, resize, connectivity, network and player-loading listener, so every
 * overlay gesture and playback event comes back into this one instance.
 */
public class MediaPlayerService extends Service implements View.OnTouchListener, DragController.Listener, ResizeController.Listener, ConnectivityMonitor.Listener, PlayerController.LoadingListener, NetworkMonitor.NetworkListener {

    /**
     * Every notification this service posts uses this one id, so each status, thumbnail or error
     * notification replaces the previous one instead of stacking.
     */
    private final static int NOTIFY_STATUS_ID = 15137;
    /**
     * Static so that isOverlayShown can be asked without a service instance; showOverlay sets it,
     * and removeOverlay, releaseAll and a failed addView clear it.
     */
    private static boolean overlayActive = false;
    private ExoPlayerView playerView;

    private HudOverlayButtonView hudView;

    private View overlayView;

    private WindowManager windowManager;
    private WindowManager.LayoutParams overlayLayoutParams;

    private Notification standbyNotification;

    /**
     * Set by stopSelfAndFinishApp; when releaseAll sees it, the shared player and timer are
     * stopped as well, and the flag is then reset to false.
     */
    private boolean finishAppOnStop;

    private DragController dragController;

    private ScreenshotCapture thumbnailTaker = new ScreenshotCapture();

    /**
     * The receiver below has an empty body on purpose: only its registration matters, because
     * isServiceRunning checks whether a broadcast to this action finds any receiver.
     */
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver isRunningReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    private ServiceStateReceiver stateChangeReceiver;

    private NetworkMonitor networkState;

    private ConnectivityMonitor connectivityMonitor;

    private NotificationManagerCompat notificationManager;

    private ResizeController resizeController;

    /**
     * True while the service should drive the UI itself (overlay or notification mode);
     * notification updates, error notices and reconnect resumes are skipped when it is false.
     */
    private boolean inBackground;

    private PlayerController player;

    /**
     * Partial wake lock with a ten-minute timeout and a high-performance Wi-Fi lock, both taken in
     * onCreate and let go in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;

    private WifiManager.WifiLock wifiLock;

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported, so callers use the static send* helpers.
        return null;
    }

    /**
     * Detaches the listener before stopping so that a late callback cannot reach this service,
     * then drops the monitor so startFetch builds a new one next time.
     */
    private void releaseMonitor() {
        if (connectivityMonitor != null) {
            connectivityMonitor.setListener(null);
            connectivityMonitor.stop();
        }
        connectivityMonitor = null;
    }

    private void showOverlay() {
        // The overlay and the full-screen video activity never show together: if the activity is
        // up, the service stops itself instead.
        if (ActivityChecker.isActivityRunning(VideoActivity.class.getName())) {
            Logger.d("is activity active!");
            safeStopSelf("createOverlay is activity active!");
            return;
        }
        if (overlayActive) {
            Logger.d("already overlay!");
            return;
        }
        ToastUtils.cancelToast();

        // Without the draw-over-other-apps permission no overlay can be added, so the service
        // stops and the app resets and releases its playback.
        if (!AppUtils.canDrawOverlays(this)) {
            Logger.w("Overlay permission denied!");
            CrashReporter.log(Log.DEBUG, "Overlay", "Overlay permission denied");
            CrashReporter.recordException(new SecurityException("Overlay permission denied"));
            safeStopSelf("Overlay permission denied!");
            App app = (App) getApplicationContext();
            app.resetPlayback();
            app.releaseResources();
            return;
        }

        // The overlay theme from the app takes priority; the service's own theme is used only when
        // the app gives none. The colour starts as a pink default and is replaced by the theme's
        // HudBackgroundColor when that lookup succeeds.
        final App app = (App) getApplicationContext();
        final TypedValue col = new TypedValue();
        Resources.Theme theme = app.getOverlayTheme();
        if (theme == null) {
            theme = getTheme();
        }
        int bgCol = ContextCompat.getColor(this, R.color.pink_primary_70);

        if (theme != null) {
            theme.resolveAttribute(R.attr.HudBackgroundColor, col, true);
            // If the attribute does not resolve to a colour resource, getColor throws; the
            // exception is logged and the default colour stays.
            try {
                bgCol = ContextCompat.getColor(getApplicationContext(), col.resourceId);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e("", e);
            }
        }
        Logger.d("color:" + bgCol);
        // The flag is set before the window is added, so a second overlay request that comes in
        // while this one is being built returns early; it is cleared again below if addView fails.
        overlayActive = true;
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        getApplicationContext().getTheme().applyStyle(ThemeHelper.getThemeResId(this), true);
        overlayView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.overlay_video_legacy, null, false);
        playerView = overlayView.findViewById(R.id.videoView_overlay);

        hudView = overlayView.findViewById(R.id.overlay_hud_view);
        hudView.applyTheme(getApplicationContext(), app.getOverlayTheme());

        dragController = new DragController(this);
        dragController.setListener(this);

        resizeController = new ResizeController(this);
        resizeController.setListener(this);

        hudView.setDragListener(this);

        // The resize controller supplies the window's size and position; the player view is given
        // the same width and height so the video fills the floating window.
        overlayLayoutParams = resizeController.createLayoutParams();
        final ViewGroup.LayoutParams vp = playerView.getLayoutParams();

        vp.width = overlayLayoutParams.width;
        vp.height = overlayLayoutParams.height;

        overlayView.setVisibility(View.VISIBLE);
        overlayView.setOnTouchListener(this);
        playerView.setVisibility(View.VISIBLE);
        playerView.requestFocus();
        playerView.requestLayout();

        overlayView.setFocusableInTouchMode(true);

        // addView can throw BadTokenException when the window token is not valid; it is reported,
        // and the flag below decides whether the half-built overlay is taken apart.
        boolean attached = false;
        try {
            windowManager.addView(overlayView, overlayLayoutParams);
            attached = true;
        } catch (WindowManager.BadTokenException e) {
            CrashReporter.log(Log.WARN, "Overlay", "Overlay WindowManager.addView");
            CrashReporter.recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
        playerView.setPlayerUseCase(player.getPlayerUseCase());

        overlayView.setBackgroundResource(R.color.black);
        // On a failed attach, the views, window manager and active flag are reset so that a later
        // ACTION_SERVICE_OVERLAY can try again from scratch.
        if (!attached) {
            playerView.removePlayerUseCase();
            playerView = null;
            overlayView = null;
            windowManager = null;
            overlayActive = false;
        }
        startFetch();
    }

    /**
     * Starts (or restarts) network watching for background playback, and posts the standby
     * notification only when not in background mode, since background paths post their own status
     * notifications.
     */
    private void startFetch() {
        if (ActivityChecker.isActivityRunning(VideoActivity.class.getName())) {
            Logger.d("is activity active!");
            safeStopSelf("fetchNotify is activity active!");
            return;
        }
        // The monitor is created lazily and kept across calls; releaseMonitor sets it to null, so
        // after a release the next call here makes a fresh one.
        if (connectivityMonitor == null) {
            connectivityMonitor = new ConnectivityMonitor(getApplicationContext(), this);
        }
        connectivityMonitor.start();
        if (!inBackground) {
            startStandby("fetchNotify");
        }
    }

    // notify

    public static void sendNotify(final Context context) {
        Logger.d("");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                Intent service = createIntent(context);
                service.setAction("ACTION_SERVICE_NOTIFY");
                ContextCompat.startForegroundService(context, service);

            } catch (SecurityException e) {
                CrashReporter.log(Log.ERROR, "ACTION_SERVICE_NOTIFY", "Cannot start service.");
                CrashReporter.recordException(e);
                Logger.e("Cannot start notification service.", e);
                ToastUtils.show(context, context.getString(R.string.background_start_error));
            }
        });
    }

    public static void sendNotifyCancel(final Context context) {
        Logger.d("");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                Intent service = createIntent(context);
                service.setAction("ACTION_SERVICE_NOTIFY_CANCEL");
                ContextCompat.startForegroundService(context, service);

            } catch (SecurityException e) {
                CrashReporter.log(Log.ERROR, "ACTION_SERVICE_NOTIFY_CANCEL", "Cannot start service.");
                CrashReporter.recordException(e);
                Logger.e("Cannot start notification service.", e);
                ToastUtils.show(context, context.getString(R.string.background_start_error));
            }
        });
    }

    // overlay

    public static void sendOverlay(final Context context) {
        Logger.d("");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                Intent service = createIntent(context);
                service.setAction("ACTION_SERVICE_OVERLAY");
                ContextCompat.startForegroundService(context, service);

            } catch (SecurityException e) {
                CrashReporter.log(Log.ERROR, "ACTION_SERVICE_OVERLAY", "Cannot start service.");
                CrashReporter.recordException(e);
                Logger.e("Cannot start notification service.", e);
                ToastUtils.show(context, context.getString(R.string.background_start_error));
            }
        });
    }

    public static void sendRemoveOverlay(final Context context) {
        Logger.d("");

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                Intent service = createIntent(context);
                service.setAction("ACTION_SERVICE_REMOVE_OVERLAY");
                ContextCompat.startForegroundService(context, service);

            } catch (SecurityException e) {
                CrashReporter.log(Log.ERROR, "ACTION_SERVICE_REMOVE_OVERLAY", "Cannot start service.");
                CrashReporter.recordException(e);
                Logger.e("Cannot start notification service.", e);
                ToastUtils.show(context, context.getString(R.string.background_start_error));
            }
        });
    }

    public static void sendStop(final Context context) {
        Logger.d("");
        // Stopping is skipped when no instance is alive, so a stop request never creates the
        // service just to end it.
        if (!isServiceRunning(context)) {
            Logger.d("not start service");
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            try {
                Intent service = createIntent(context);
                service.setAction("ACTION_SERVICE_STOP");
                ContextCompat.startForegroundService(context, service);

            } catch (SecurityException e) {
                CrashReporter.log(Log.ERROR, "ACTION_SERVICE_STOP", "Cannot start service.");
                CrashReporter.recordException(e);
                Logger.e("Cannot start notification service.", e);
                ToastUtils.show(context, context.getString(R.string.background_start_error));
            }
        });
    }

    /**
     * Reads the static flag, so it answers for whichever instance last changed the overlay, or
     * false if none has shown one.
     */
    public static boolean isOverlayShown() {
        return overlayActive;
    }

    /**
     * LocalBroadcastManager.sendBroadcast returns true only when a receiver matched.
     * isRunningReceiver is registered in onCreate and removed in onDestroy, so this is true
     * exactly while an instance is between those two calls.
     */
    public static boolean isServiceRunning(final Context context) {
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        final Intent started = new Intent("jp.gr.java_conf.gibsonnishi.agfanplayer.service.IS_RUNNING");
        return localBroadcastManager.sendBroadcast(started);
    }

    /**
     * An explicit component plus the package name makes sure every action intent goes only to this
     * service.
     */
    public static Intent createIntent(final Context context) {
        final Intent intent = new Intent(context, MediaPlayerService.class);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * Tears down the overlay and network monitor on destroy; whether playback stops depends on
     * finishAppOnStop. When finishing, the player view is stopped; otherwise it only loses focus,
     * so the shared player keeps running for the activity.
     */
    private void releaseAll() {
        Logger.d("");
        releaseMonitor();
        if (playerView != null) {
            if (isOverlayShown()) {
                if (finishAppOnStop) {
                    playerView.stop();
                } else {
                    playerView.clearFocus();
                }
                playerView.removePlayerUseCase();
            }
        }
        overlayActive = false;
        playerView = null;
        // removeView is asynchronous, unlike removeOverlay's removeViewImmediate; both clear the
        // window manager and view so that neither path removes the same view twice.
        if (overlayView != null && windowManager != null) {
            windowManager.removeView(overlayView);
            windowManager = null;
            overlayView = null;
        }

        // Only a full stop ends playback: the timer manager, then the shared player (stop before
        // release), with any exception from the player logged so that teardown goes on.
        if (finishAppOnStop) {
            Logger.d("finish player");
            final TimerManager timerManager = TimerManager.getInstance();
            timerManager.stop(getApplicationContext());
            if (player != null) {
                try {
                    player.stop();
                    player.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ToastUtils.cancelToast();

            finishAppOnStop = false;
        }
    }

    /**
     * isHeld is checked first because releasing a lock that is not held throws; the wake lock may
     * already have run out after its ten-minute timeout.
     */
    private void releaseLocks() {
        try {
            // release the locks taken in acquireLocks()
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
            }
        } catch (Exception e) {
            Logger.e("", e);
        }
    }

    /**
     * Takes the floating window down without stopping the service. The monitor is kept when
     * removeMonitor is false, as in ACTION_SERVICE_BACKGROUND, which goes straight on to
     * startFetch.
     */
    private void removeOverlay(final boolean removeMonitor) {
        Logger.d("");
        // A second call after the overlay is gone is a no-op, which keeps removeViewImmediate from
        // running on a detached view.
        if (!overlayActive) {
            Logger.d("removed overlay!");
            return;
        }
        if (playerView != null) {
            playerView.clearFocus();
            playerView.removePlayerUseCase();
        }
        overlayActive = false;
        if (overlayView != null && windowManager != null) {
            overlayView.clearFocus();
            // removeViewImmediate detaches the view at once, so a notification or a new overlay
            // that follows does not race a pending removal.
            windowManager.removeViewImmediate(overlayView);
            windowManager = null;
            overlayView = null;
        }
        if (removeMonitor) {
            releaseMonitor();
        }
    }

    /**
     * Stops the service in a way that still meets the foreground-start contract. On Android O and
     * later, a service started with startForegroundService has to call startForeground, so a
     * standby notification is made foreground first and then removed by stopForegroundService.
     */
    private void safeStopSelf(final String caller) {
        Logger.d("call safe stop service");

        try {
            CrashReporter.log(Log.DEBUG, "safeStopSelf", " caller -> " + caller);
        } catch (Exception e) {
            Logger.e("", e);
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final Notification stop = NotificationBuilder.getInstance().createStandbyNotification(this);
                startForegroundWith(stop, "standby : caller -> safeStopSelf");
            }

        } catch (Exception e) {
            try {
                CrashReporter.log(Log.WARN, "safeStopSelf dummy notify error", e.getMessage());
            } catch (Exception ex) {
                Logger.e("", ex);
            }
            Logger.e("", e);
        }
        stopForegroundService();
    }

    /**
     * The standby notification is built once and cached; if building throws, it stays null and
     * startForegroundWith takes the stop-and-finish path.
     */
    private void startStandby(final String caller) {
        if (standbyNotification == null) {
            try {
                standbyNotification = NotificationBuilder.getInstance().createStandbyNotification(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (standbyNotification != null) {
            notificationManager.notify(NOTIFY_STATUS_ID, standbyNotification);
        }
        startForegroundWith(standbyNotification, "standby : caller -> " + caller);
    }

    /**
     * Posts the notification and promotes the service with the same id. A null notification cannot
     * be made foreground, so the service is stopped and the app finished instead.
     */
    private void startForegroundWith(final Notification notification, final String caller) {
        if (notification == null) {
            stopSelfAndFinishApp();
            return;
        }
        notificationManager.notify(NOTIFY_STATUS_ID, notification);
        startForeground(NOTIFY_STATUS_ID, notification);
        Logger.d("set foreground service:" + caller);
    }

    /**
     * The order matters: stopForeground(false) leaves the notification in place, stopSelf ends the
     * service, the notification is then cancelled by id, and the compat call also detaches and
     * removes it.
     */
    private void stopForegroundService() {
        stopForeground(false);
        stopSelf();
        notificationManager.cancel(NOTIFY_STATUS_ID);
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        Logger.d("cancel foreground service");
    }

    /**
     * Marks the stop as final so that releaseAll, run from onDestroy, also stops and releases the
     * shared player and timer.
     */
    private void stopSelfAndFinishApp() {
        Logger.d("stopSelfAndFinishApp");
        finishAppOnStop = true;
        safeStopSelf("stopSelfAndFinishApp");
    }

    /**
     * Grabs a 320x180 frame from the player view once playback is ready and turns it into a
     * notification image. The callback checks inBackground again, because the mode may have
     * changed before the capture finished.
     */
    private void takeThumbnail(final StatusEvent status) {
        try {
            if (playerView != null && player != null && player.isReady()) {
                thumbnailTaker.capture(playerView, 320, 180, new ScreenshotCapture.ScreenshotCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (inBackground) {
                            Notification notification = NotificationBuilder.getInstance().createThumbnailNotification(MediaPlayerService.this, status, bitmap);
                            updateNotification(notification);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(" takeThumbnail failed:" + e.getMessage(), e);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconnected: restart the fetch path. Still offline: show the network error as the foreground
     * notification.
     */
    private void updateNetworkNotification() {
        if (networkState.isConnected()) {
            startFetch();
        } else {
            final Notification notification = NotificationBuilder.getInstance().createErrorNotification(this, getString(R.string.network_error_now_info_text));
            notificationManager.notify(NOTIFY_STATUS_ID, notification);
            startForegroundWith(notification, "update");
        }
    }

    /**
     * Notifications are only replaced in background mode, so status and error events that come
     * while the activity is in front do not bring back a stopped service's notification.
     */
    private void updateNotification(Notification notification) {
        if (inBackground) {
            notificationManager.notify(NOTIFY_STATUS_ID, notification);
            startForegroundWith(notification, "update");
        }
    }

    /**
     * The wake lock times out after 600000 ms (ten minutes); the Wi-Fi lock has no timeout and is
     * held until releaseLocks.
     */
    private void acquireLocks() {
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Service.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getPackageName());
                wakeLock.acquire(600000L);
            }
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Service.WIFI_SERVICE);

            if (wifi != null) {
                wifiLock = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "sync_all_wifi");
                wifiLock.acquire();
            }
        } catch (Exception e) {
            Logger.e("", e);
        }
    }

    @Override
    public void onOverlayTap() {
        if (hudView!=null) {
            if (!hudView.isHidden()) {
                hudView.hideOverlay(this);
            }
            hudView.setTogglePressed(false);
        }
    }

    @Override
    public void onLayoutUpdate() {
        if (windowManager != null && overlayView != null) {
            overlayLayoutParams = resizeController.updateLayoutParams(overlayLayoutParams);
            windowManager.updateViewLayout(overlayView, overlayLayoutParams);
        }
        if (dragController != null) {
            dragController.updateLayout();
        }
        if (playerView != null) {
            playerView.requestLayout();
        }
    }

    @Override
    public void onError(String message, Exception error) {
        if (error == null) {
            Logger.w(message);
        } else {
            Logger.e(message, error);
        }
        if (inBackground) {
            final Notification notification = NotificationBuilder.getInstance().createErrorNotification(this, getApplicationContext().getString(R.string.network_error_now_info_text));
            updateNotification(notification);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration conf) {
        super.onConfigurationChanged(conf);
        Logger.d("Orientation change");
        // Only the drag controller reacts to rotation; it reports new params back through
        // onOrientationChanged.
        if (dragController != null) {
            dragController.onConfigurationChanged(conf);
        }
    }

    @Override
    public void onConnect() {
        Logger.d("onConnect");
        if (inBackground) {
            updateNetworkNotification();
        }
    }

    /**
     * Order of setup: locks, the running-marker receiver, the network monitor, then the standby
     * foreground notification, which must come early to meet the startForegroundService deadline.
     * After that come EventBus, the shared player, and system receivers for connectivity, noisy
     * audio, headset plug and (on M and later) device idle.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("" + this);
        acquireLocks();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(isRunningReceiver, new IntentFilter("jp.gr.java_conf.gibsonnishi.agfanplayer.service.IS_RUNNING"));
        networkState = App.getInstance(this).getNetworkMonitor();
        notificationManager = NotificationManagerCompat.from(this);
        startStandby("onCreate");
        Logger.d("create -> standby notification");
        EventBus.getDefault().register(this);
        player = ((App) getApplicationContext()).getPlayerController();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // From Lollipop on, the headset-plug action is taken from AudioManager, and before that
        // from Intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        } else {
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intentFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        }
        stateChangeReceiver = new ServiceStateReceiver();
        registerReceiver(stateChangeReceiver, intentFilter);
        if (networkState != null) {
            networkState.addListener(this);
        }
        Logger.d("register");
    }

    @Override
    public void onDestroy() {
        Logger.d("");
        // Cleared first, so that any callback that arrives during teardown posts no notification
        // and does not resume the player.
        inBackground = false;
        try {
            localBroadcastManager.unregisterReceiver(isRunningReceiver);
        } catch (Exception e) {
            Logger.e("", e);
        }
        ((App) getApplicationContext()).setServiceRunning(false);
        EventBus.getDefault().unregister(this);
        if (networkState != null) {
            networkState.removeListener(this);
        }

        if (stateChangeReceiver != null) {
            try {
                Logger.d("unregister");
                unregisterReceiver(stateChangeReceiver);
            } catch (Exception e) {
                Logger.e("service broadcast receiver unregister", e);
            }
            stateChangeReceiver = null;
        }
        // Locks are released before releaseAll so they are freed even if overlay teardown throws.
        releaseLocks();
        releaseAll();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(final StatusEvent status) {
        if (status != null) {
            Notification standbyNotification = NotificationBuilder.getInstance().createStatusNotification(this, status);
            updateNotification(standbyNotification);
            takeThumbnail(status);
        }
    }

    @Override
    public void onSingleTapUp(MotionEvent e) {
        if (hudView!=null) {
            if (hudView.isHidden()) {
                hudView.toggle(this);
            } else {
                hudView.hideOverlay(this);
            }
        }
    }

    /**
     * START_NOT_STICKY is returned for every action, so the system does not restart the service
     * with a null intent after a kill. Any exception while handling an action, and any missing
     * intent or action, ends in stopSelfAndFinishApp.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("start: intent=" + intent);

        if (!inBackground || standbyNotification == null) {
            Logger.d("call Service.startForeground()");
        }
        if (intent != null && intent.getAction() != null) {
            final String action = intent.getAction();
            Logger.d("action:" + action);
            try {
                switch (action) {
                    // Moving to notification mode: unless the activity is in front, the overlay is
                    // taken down but the monitor kept, the player is attached to this service, and
                    // the fetch path starts.
                    case "ACTION_SERVICE_BACKGROUND":
                        inBackground = true;
                        if (ActivityChecker.isActivityRunning(VideoActivity.class.getName())) {
                            Logger.d("is activity active!");
                            safeStopSelf("ACTION_SERVICE_BACKGROUND is activity active!");
                        } else {
                            removeOverlay(false);
                            if (player != null) {
                                player.attach(this);
                            }
                            startFetch();
                        }
                        break;

                    case "ACTION_SERVICE_NOTIFY":
                        // The player is attached only when no overlay is showing, since the
                        // overlay's player view already holds the player use case.
                        inBackground = true;
                        startFetch();
                        if (player != null) {
                            if (!isOverlayShown()) {
                                player.attach(this);
                            }
                        }
                        break;

                    case "ACTION_SERVICE_NOTIFY_CANCEL":
                        inBackground = false;
                        safeStopSelf("ACTION_SERVICE_NOTIFY_CANCEL");
                        break;

                    case "ACTION_SERVICE_OVERLAY":
                        inBackground = true;
                        showOverlay();
                        break;

                    case "ACTION_SERVICE_REMOVE_OVERLAY":
                        // Leaving overlay mode ends the service as well, with the monitor released
                        // along with the window.
                        inBackground = false;
                        removeOverlay(true);
                        safeStopSelf("ACTION_SERVICE_REMOVE_OVERLAY");
                        break;

                    case "ACTION_SERVICE_STOP":
                        inBackground = false;
                        stopSelfAndFinishApp();
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                inBackground = false;
                Logger.e("Service Command Crash: force stop", e);
                stopSelfAndFinishApp();

            }
        } else {
            // A null intent or action cannot be routed. It is recorded as a crash-report event, a
            // toast is shown (after setting a theme on the service context), and the service stops
            // and finishes the app.
            inBackground = false;
            Logger.w("intent and action null!");
            String message = ("intent:" + intent);
            final StringBuilder sb = new StringBuilder(message);
            if (intent != null && intent.getAction() == null) {
                sb.append(" action:null");
                CrashReporter.recordEvent(MediaPlayerService.class, "action", sb.toString());
            } else {
                CrashReporter.recordEvent(MediaPlayerService.class, "intent", message);
            }
            setTheme(R.style.NoActionBarTheme);
            ToastUtils.show(this, R.string.background_start_error);
            stopSelfAndFinishApp();
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.d("Main Task Removed");
        // Only on KitKat does removing the task from recents launch KeepTaskActivity, as a new
        // task with no history that stays out of recents.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Intent restartServiceIntent = new Intent(this, KeepTaskActivity.class);
            restartServiceIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(restartServiceIntent);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.performClick();
        }

        if (hudView != null && hudView.getToggle() != null && v != null
                && hudView.getToggle().getId() == v.getId()) {
            if (resizeController != null && playerView != null) {
                resizeController.setScale(1.8f);
                hudView.setTogglePressed(true);
                return resizeController.onTouch(v, event, overlayLayoutParams);
            }
        }

        if (dragController != null) {
            return dragController.onTouch(v, event);
        }
        // Returning true uses up the event even when no controller exists yet.
        return true;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (windowManager != null && overlayView != null) {
            overlayLayoutParams.width = width;
            overlayLayoutParams.height = height;
            windowManager.updateViewLayout(overlayView, overlayLayoutParams);
            if (playerView != null) {
                playerView.requestLayout();
                playerView.invalidate();
            }
            if (hudView != null) {
                hudView.requestLayout();
                hudView.invalidate();
            }
            if (dragController != null) {
                dragController.updateLayout();
            }
        }
    }

    @Override
    public void onDisconnect(boolean mobile) {
        Logger.d("onDisconnect:" + mobile);
        if (inBackground) {
            final Notification notification = NotificationBuilder.getInstance().createErrorNotification(this, getApplicationContext().getString(R.string.network_error_now_info_text));
            updateNotification(notification);
        }
    }

    @Override
    public void onPositionMoved(final int x, final int y) {
        if (overlayLayoutParams == null || windowManager == null || overlayView == null) {
            return;
        }
        overlayLayoutParams.x = x;
        overlayLayoutParams.y = y;
        windowManager.updateViewLayout(overlayView, overlayLayoutParams);
    }

    @Override
    public void onReconnect() {
        Logger.d("onReconnect");
        if (inBackground) {
            updateNetworkNotification();
            App.getInstance(this).getPlayerController().resume();
        }
    }

    @Override
    public void onPostStatus(StatusEvent event) {
        if (inBackground) {
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onOrientationChanged(WindowManager.LayoutParams overlayLayoutParams, int width, int height) {
        Logger.d("new p-" + width + "x" + height);
        if (windowManager != null && overlayView != null) {
            this.overlayLayoutParams = overlayLayoutParams;
            windowManager.updateViewLayout(overlayView, overlayLayoutParams);
            if (playerView != null) {
                playerView.requestLayout();
                playerView.invalidate();
            }
            if (hudView != null) {
                hudView.requestLayout();
                hudView.invalidate();
            }
            if (dragController != null) {
                dragController.updateLayout();
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
    }

    @Override
    public void onPlayerRetryError(LoadErrorHandlingPolicy.LoadErrorInfo error) {
        if (!isOverlayShown()) {
            if (inBackground) {
                updateNotification(
                        NotificationBuilder.getInstance().createErrorNotification(this, getApplicationContext().getString(R.string.network_error_retry_text)));
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {

    }

    @Override
    public void onTrackChanged(PlayerController.PlayerEventListener listener) {
    }

    @Subscribe
    public void onEvent(OverlayEvent event) {
        if (event.getType().equals(OverlayEvent.OverlayEventType.EVENT_CALL)) {
            NotificationBuilder.getInstance().openActivity(this, VideoActivity.class);
        } else if (event.getType().equals(OverlayEvent.OverlayEventType.EVENT_CLOSE)) {
            if (inBackground) {
                stopSelfAndFinishApp();
            }
        } else if (event.getType().equals(OverlayEvent.OverlayEventType.EVENT_RESIZE)) {
            Logger.d("EVENT_RESIZE");
            if (resizeController != null && overlayLayoutParams != null) {
                resizeController.setWidth(overlayLayoutParams.width);
            }
        }
    }
}

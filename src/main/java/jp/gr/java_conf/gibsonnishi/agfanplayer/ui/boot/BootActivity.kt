/*
 * Runs the boot sequence and chooses the first screen to open. Inside one coroutine, onCreate sets
 * up the license state off the main thread, resets the theme for some license states and applies
 * the selected theme. It then routes to the terms of use, an offline snackbar, the old-license
 * dialog, the notification-permission dialog or the main video screen. The two dialog fragments
 * report button presses through the listener overrides, which resume the same chain that ends in
 * startMainVideo. Stored flags are read with first() on Dispatchers.IO, and screen changes switch
 * to Dispatchers.Main.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.activity_ktx.getColorCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarColor
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityBootBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.fragment.NotificationPermissionsDeniedDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.fragment.OldLicenseDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.BootManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.isNotificationsGranted
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner.PartnerServiceHelper
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary.RuntimePermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Implements both dialog listener interfaces so that OldLicenseDialogFragment and
 * NotificationPermissionsDeniedDialogFragment can call back into the boot flow.
 */
class BootActivity : DaggerAppCompatActivity(),
    OldLicenseDialogFragment.OldLicenseButtonListener,
    NotificationPermissionsDeniedDialogFragment.NotificationsDeniedButtonListener {

    companion object {
        fun intent(context: Context): Intent {
            val intent = Intent(context, BootActivity::class.java)
            // With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused
            // instead of a second one being stacked on it.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }
    }

    @Inject
    lateinit var licenseManager: LicenseManager

    @Inject
    lateinit var networkConnectionCompat: NetworkConnectionCompat

    @Inject
    lateinit var themeRepository: ThemeRepository

    @Inject
    lateinit var appStateRepository: AppStateRepository

    /**
     * Set when the activity is constructed and reset in onCreate; finish logs the time elapsed
     * since then as the boot duration.
     */
    private var time: Long = System.currentTimeMillis()

    /**
     * Lazy, so the layout is inflated and set as the content view on first access, not when the
     * activity is constructed.
     */
    private val binding: ActivityBootBinding by lazy {
        DataBindingUtil.setContentView<ActivityBootBinding>(
            this@BootActivity,
            R.layout.activity_boot
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        time = System.currentTimeMillis()
        Logger.d("start")
        // Must run before the binding is first touched so that the layout inflates with AppTheme.
        this.setTheme(R.style.AppTheme)
        // Reading the binding forces the lazy setContentView at this point, after setTheme.
        binding.root
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getColorCompat(R.color.black_theme_background).let {
                statusBarColor(it)
                navigationBarColor(it)
            }
        }
        // The first lambda receives any error thrown in the block and reports it through
        // Logger.fbE; the second lambda is the boot flow itself.
        lifecycleScope.launchBy({
            Logger.fbE("<BootActivity>.onCreate : ${it.message}", it)
        }) {
            // Only OLD_LICENSE and REWARDED_AND_OLD_LICENSE yield true. NOT_LICENSE and
            // OLD_LICENSE also reset the theme to its default.
            val isOldLicense = withContext(Dispatchers.IO) {
                when (licenseManager.initialize()) {
                    LicenseManager.PreLicensingState.PRE_PREMIUM -> {
                        Logger.d("License initialize Pre LICENSED")
                        false
                    }
                    LicenseManager.PreLicensingState.NOT_LICENSE -> {
                        Logger.d("License initialize NOT_LICENSE")
                        themeRepository.default()
                        false
                    }
                    LicenseManager.PreLicensingState.OLD_LICENSE -> {
                        Logger.d("License initialize OLD")
                        themeRepository.default()
                        true
                    }
                    LicenseManager.PreLicensingState.REWARDED_AND_OLD_LICENSE -> {
                        Logger.d("License initialize REWARDED_AND_OLD_LICENSE")
                        true
                    }
                    LicenseManager.PreLicensingState.REWARDED -> {
                        Logger.d("License initialize REWARDED")
                        false
                    }
                }
            }
            Logger.d("isOldLicense:$isOldLicense")

            // Read after the license step, so a theme reset there is what gets applied, for
            // example the default theme for NOT_LICENSE.
            val theme = withContext(Dispatchers.IO) {
                themeRepository.getSelectedTheme()
            }

            Logger.d("updateTheme")
            App.app(this@BootActivity).updateTheme(theme)

            val initializedActivation = withContext(Dispatchers.IO) {
                appStateRepository.initializedActivation.first()
            }

            Logger.d("initializedActivation:$initializedActivation")
            if (initializedActivation.not()) {
                // アクティベーションが未初期化の場合は、ライセンスの状態に関わらず利用規約を表示する
                startTermsOfUse()
                // Ends the coroutine; startTermsOfUse has already finished this activity.
                return@launchBy
            }

            // Checked only after the activation step, so the terms of use still open while
            // offline. The indefinite snackbar stays up until Close finishes the activity.
            if (!networkConnectionCompat.isConnected()) {
                Snackbar.make(binding.snackbarRoot, R.string.dialog_no_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.close) { finish() }
                    .show()
                return@launchBy
            }

            // The stored flag matters only for old licenses; other states skip the read and use
            // false.
            val ignoreOldPartnerApp = if (isOldLicense) {
                withContext(Dispatchers.IO) {
                    appStateRepository.ignoreOldPartnerApp.first()
                }
            } else {
                false
            }
            Logger.d("ignoreOldPartnerApp:$ignoreOldPartnerApp")
            // Branches are tested in order. A non-old license always goes to the notification
            // check. After recreation, an old-license dialog that is already showing is left alone
            // and no second one is shown. A fresh start with the ignore flag set skips the dialog,
            // and anything else shows it.
            when {
                isOldLicense.not() -> {
                    notificationsCheck()
                }
                savedInstanceState != null -> {
                    if (OldLicenseDialogFragment.isShow(this@BootActivity)) {
                        return@launchBy
                    } else {
                        notificationsCheck()
                    }
                }
                ignoreOldPartnerApp -> {
                    notificationsCheck()
                }
                else -> {
                    showOldLicenseDialogFragment()
                }
            }
        }
    }

    /**
     * Opens the main screen when notifications are granted or below API 33, where the runtime
     * notification permission does not exist. Otherwise the dialog is shown unless the user has
     * already dismissed it once, which the stored ignoreNotifications flag records.
     */
    private suspend fun notificationsCheck(): Boolean {
        Logger.d("notificationsCheck")
        when {
            RuntimePermission.isNotificationsGranted(this@BootActivity) -> {
                Logger.d("isNotificationsGranted=true")
                startMainVideo()
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                Logger.d("isNotificationsGranted=false")
                startMainVideo()
            }
            else -> {
                Logger.d("isNotificationsGranted=false")
                val ignoreNotifications = withContext(Dispatchers.IO) {
                    appStateRepository.ignoreNotifications.first()
                }
                Logger.d("ignoreNotifications:$ignoreNotifications")
                if (ignoreNotifications.not()) {
                    showNotificationPermissionsDeniedDialogFragment()
                } else {
                    startMainVideo()
                }
            }
        }
        return true
    }

    /**
     * Switches to Main so that the fragment transaction runs on the UI thread whatever context the
     * caller uses.
     */
    private suspend fun showOldLicenseDialogFragment() {
        withContext(Dispatchers.Main) {
            Logger.d("showOldLicenseDialogFragment")
            OldLicenseDialogFragment.show(this@BootActivity)
        }
    }

    private suspend fun showNotificationPermissionsDeniedDialogFragment() {
        withContext(Dispatchers.Main) {
            Logger.d("showNotificationPermissionsDeniedDialogFragment")
            NotificationPermissionsDeniedDialogFragment.show(this@BootActivity)
        }
    }

    /**
     * Opens the store from PartnerServiceHelper.storeIntent and finishes boot. If startActivity
     * throws, for example because no app handles the intent, the error is logged and an indefinite
     * snackbar lets the user close the activity.
     */
    private suspend fun startStore() {
        withContext(Dispatchers.Main) {
            Logger.d("startStore")
            try {
                startActivity(PartnerServiceHelper.storeIntent)
                finish()
            } catch (e: Exception) {
                Logger.e(e)
                Snackbar.make(binding.snackbarRoot, R.string.dialog_failed_to_start_store, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.close) { finish() }
                    .show()
            }
        }
    }

    /**
     * Finishes this activity after launching, so Back from the terms of use does not return to the
     * boot screen.
     */
    private suspend fun startTermsOfUse() {
        withContext(Dispatchers.Main) {
            Logger.d("startTermsOfUse")
            startActivity(TermsOfUseActivity.intent(this@BootActivity))
            finish()
        }
    }

    private suspend fun startMainVideo() {
        withContext(Dispatchers.Main) {
            Logger.d("startMainVideo")
            // Inside apply, intent refers to this activity's launch intent, not the new one. Its
            // action and extras are copied so that data given to the boot screen reaches the main
            // video screen.
            val intent = BootManager.bootMainVideoActivity(this@BootActivity).apply {
                action = intent.action
                intent.extras?.let { extras ->
                    putExtras(extras)
                }
            }
            startActivity(intent)
            // Replaces the default window animation with a fade between boot and the main screen.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Update button of the old-license dialog: sends the user to the store.
     */
    override fun onUpdate() {
        lifecycleScope.launchBy {
            startStore()
        }
    }

    /**
     * Ignore button: stores the flag that makes later boots with an old license take the
     * ignoreOldPartnerApp branch and skip the dialog.
     */
    override fun onIgnore() {
        lifecycleScope.launchBy {
            appStateRepository.updateIgnoreOldPartnerApp(true)
        }
    }

    /**
     * Close button: continues the boot flow at the notification check.
     */
    override fun onClose() {
        lifecycleScope.launchBy {
            notificationsCheck()
        }
    }

    /**
     * Every route that ends boot through finish logs the total boot time here.
     */
    override fun finish() {
        super.finish()
        Logger.d("boot progress time=${System.currentTimeMillis() - time}ms")
    }

    /**
     * Both outcomes store ignoreNotifications as true before opening the main screen, so
     * notificationsCheck will not show the dialog again.
     */
    override fun onNotificationsGranted() {
        Logger.d("onNotificationsGranted")
        lifecycleScope.launchBy {
            appStateRepository.updateIgnoreNotifications(true)
            startMainVideo()
        }
    }

    /**
     * Same as onNotificationsGranted: a denial is also remembered, so later boots go straight to
     * the main screen.
     */
    override fun onNotificationsDenied() {
        Logger.d("onNotificationsDenied")
        lifecycleScope.launchBy {
            appStateRepository.updateIgnoreNotifications(true)
            startMainVideo()
        }
    }
}

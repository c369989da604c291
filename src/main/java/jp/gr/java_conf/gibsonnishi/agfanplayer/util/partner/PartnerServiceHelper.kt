/*
 * Checks that the partner donation app is installed and recent enough and that its signing
 * certificate digest is on an allow-list, then binds to its AIDL license service and relays the
 * outcome to a caller-supplied listener. The expected order is setBindServiceListener, then
 * doBindService: the connection registers mCallback and requests a license, and the license
 * arrives later in mCallback.result, which unbinds automatically. mService, iBinder and mIsBound
 * are shared across these steps and reset by doUnbindService. Caught failures go to onError rather
 * than being thrown, and partnerActivityIntent reuses the same package and certificate checks to
 * build a launch intent.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.partner

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException

import jp.gr.java_conf.gibsonnishi.activity_ktx.getAppVersion
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.getParcelableCompat
import jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.license.LicensingTechnicalError
import jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.license.PartnerLicense
import jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService
import jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback
import jp.gr.java_conf.gibsonnishi.logger.Logger

class PartnerServiceHelper(private val context: Context) {
    /**
     * onServiceConnected is delivered only after both registerCallback and requestLicense return
     * 0, not on every raw connection.
     */
    interface BindServiceListener {
        fun onError(e: LicensingTechnicalError)
        fun onLicenseState(partnerLicense: PartnerLicense)
        fun onServiceConnected(className: ComponentName?, service: IBinder?)
        fun onServiceDisconnected(className: ComponentName?)
    }

    /**
     * Null until setBindServiceListener is called; every notification uses a safe call, so events
     * before then are dropped.
     */
    private var bindServiceListener: BindServiceListener? = null
    /**
     * Built lazily on the first checkPartner call and reused afterwards by both doBindService and
     * partnerActivityIntent.
     */
    private var sWhitelist: MultiPkgCertWhitelist? = null
    private var mService: IPartnerAidlLicenseService? = null
    /**
     * The raw binder is kept so doUnbindService can test isBinderAlive before making a remote
     * unregisterCallback call.
     */
    private var iBinder: IBinder? = null
    /**
     * Guards doBindService against binding twice; set only after bindService returns without a
     * SecurityException and cleared in doUnbindService.
     */
    private var mIsBound = false

    /**
     * Each add wraps one digest in its own PkgCertWhitelists entry, and MultiPkgCertWhitelist.test
     * returns true on the first entry that matches, so the same package passes if any one of these
     * three digests matches.
     */
    private fun buildWhitelists() {
        sWhitelist = MultiPkgCertWhitelist()
        sWhitelist?.add(
            "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation",
            "E969D937 C65C46F3 BA47D9D5 7C3C4A6D E47E06F6 B8E3BF4A CFF9EF44 E9AE12ED"
        )
        sWhitelist?.add(
            "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation",
            "62B9D237 E96042ED 4E0637F4 CD146143 61EEAE0C 2351682A 93D00DE8 6D43BA9C"
        )
        sWhitelist?.add(
            "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation",
            "E53609C4 FA5B66C7 3AF4C6F2 59DDBCD5 5EAFC010 8E61FCB7 F7087ED8 F4185F99"
        )
    }

    private fun checkPartner(context: Context, packageName: String): Boolean {
        // Lazy build, so the digest list is created once per helper instance.
        if (sWhitelist == null) buildWhitelists()
        return sWhitelist?.test(context, packageName) ?: false
    }

    /**
     * No-op defaults that let callers of setBindServiceListener omit the connect and disconnect
     * handlers.
     */
    private val onServiceConnectedStub: (className: ComponentName?, service: IBinder?) -> Unit = { _, _ -> }
    private val onServiceDisconnectedStub: (className: ComponentName?) -> Unit = {}

    /**
     * サービス接続
     */
    fun doBindService() {
        if (!mIsBound) {
            // Any nonzero packageCheck result, whether 1 (not installed) or 2 (old version), is
            // reported as notFound and stops before the certificate check.
            if (packageCheck(context) != 0) {
                bindServiceListener?.onError(LicensingTechnicalError.notFound())
                return
            }
            if (!checkPartner(context, "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation")) {
                // noPartner(0) marks a local certificate mismatch, as distinct from noPartner(1)
                // used when the remote service rejects this app.
                bindServiceListener?.onError(LicensingTechnicalError.noPartner(0))
                return
            }
            // Explicit component intent, so only the partner package's license service class can
            // be bound.
            val i = Intent()
            i.setClassName(
                "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation",
                "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.PartnerAIDLLicenseService"
            )
            try {
                // BIND_AUTO_CREATE starts the service if needed; the connection result arrives
                // asynchronously in mConnection.onServiceConnected.
                context.bindService(i, mConnection, Context.BIND_AUTO_CREATE)
                mIsBound = true
            } catch (e: SecurityException) {
                Logger.fbE("<PartnerServiceHelper>.doBindService : ${e.message}", e)
                bindServiceListener?.onError(LicensingTechnicalError.onError(e))
            }
        }
    }

    /**
     * サービス切断
     */
    fun doUnbindService() {
        Logger.d("doUnbindService -> !")
        if (mIsBound) {
            try {
                Logger.fbD(
                    "<PartnerServiceHelper>.doUnbindService : isBinderAlive=${iBinder?.isBinderAlive}, pingBinder=${iBinder?.pingBinder()}"
                )
                // unregisterCallback is attempted only while the remote binder is alive; a
                // RemoteException clears mService and is reported, but the unbind below still
                // runs.
                if (iBinder?.isBinderAlive == true) {
                    Logger.d("isBinderAlive = true")
                    mService?.unregisterCallback(mCallback)
                }
            } catch (e: RemoteException) {
                Logger.e(e)
                mService = null
                bindServiceListener?.onError(LicensingTechnicalError.onError(e))
            }
            // Detach our existing connection.
            try {
                // Failures here, such as unbinding a connection that is no longer registered, are
                // only logged so stopService and the flag reset still run.
                context.unbindService(mConnection)
            } catch (e: Exception) {
                Logger.fbE("<PartnerServiceHelper>.doUnbindService : unbindService, ${e.message}", e)
            }
            try {
                val i = Intent()
                with(i) {
                    setClassName(
                        "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation",
                        "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.PartnerAIDLLicenseService"
                    )
                }
                // Also stops the partner service through the same explicit component; a
                // SecurityException is only logged.
                context.stopService(i)
            } catch (e: SecurityException) {
                Logger.fbW("<PartnerServiceHelper>.doUnbindService : stopService, ${e.message}")
            }
            // Cleared whatever happened above, so a later doBindService can bind again.
            mIsBound = false
            Logger.d("doUnbindService -> done.")
        } else {
            Logger.d("doUnbindService -> unbind.")
        }
    }

    /**
     * The remote service calls result through this stub, so the listener is invoked on a binder
     * thread rather than the main thread.
     */
    private val mCallback: IPartnerAidlLicenseServiceCallback.Stub = object : IPartnerAidlLicenseServiceCallback.Stub() {
        override fun result(bundle: Bundle?) {
            try {
                Logger.d("result#####, $bundle")
                // Setting the class loader lets the bundle unmarshal the PartnerLicense
                // parcelable; otherwise reading the custom type can fail.
                bundle?.classLoader = PartnerLicense::class.java.classLoader
                bundle?.let {
                    // A null bundle or a missing "partner_license" entry produces neither
                    // onLicenseState nor onError.
                    it.getParcelableCompat(
                        "partner_license",
                        PartnerLicense::class.java
                    )?.also { mLicense ->
                        Logger.d(mLicense.toString())
                        bindServiceListener?.onLicenseState(mLicense)
                    }
                }
                Logger.d("result!, $bundle")
            } catch (e: Exception) {
                bindServiceListener?.onError(LicensingTechnicalError.onError(e))
            }
            // Unbinds after every result, success or failure, so each binding serves exactly one
            // license request.
            doUnbindService()
        }
    }

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName?,
            service: IBinder?
        ) {
            // This is called when the connection with the service has been
            // established, giving us the service object we can use to
            // interact with the service.  We are communicating with our
            // service through an IDL interface, so get a client-side
            // representation of that from the raw service object.
            mService = IPartnerAidlLicenseService.Stub.asInterface(service)
            iBinder = service
            try {
                // -4 is a local sentinel substituted when the proxy is null, so that case shares
                // the switch with the service's own codes -3 to 0; any other value produces no
                // notification.
                val mRet = mService?.registerCallback(mCallback) ?: -4
                when (mRet) {
                    -4 -> {
                        // サービスヌル
                        Logger.w("service null [this]")
                        bindServiceListener?.onError(
                            LicensingTechnicalError.onError(
                                NullPointerException("service null [this]")
                            )
                        )
                    }
                    -3 -> {
                        Logger.w("Register callback failed [service]")
                        bindServiceListener?.onError(
                            LicensingTechnicalError.onError(
                                RemoteException("Register callback failed [service]")
                            )
                        )
                    }
                    -2 -> {
                        // Interface callback null
                        Logger.w("Interface callback null [service]")
                        bindServiceListener?.onError(
                            LicensingTechnicalError.onError(
                                RemoteException("Interface callback null [service]")
                            )
                        )
                    }
                    -1 -> {
                        // -1 means the remote side rejected this app in its own partner check,
                        // reported as noPartner(1).
                        Logger.w("CheckPartner false [service]")
                        bindServiceListener?.onError(LicensingTechnicalError.noPartner(1))
                    }
                    0 -> {
                        // Register callback success
                        Logger.w("Register callback success")
                        // Sends this app's version to the service; replies -1 (partner check
                        // failed), -2 (version ineligible), 0 (accepted) and the local -4 each map
                        // to one notification, while other values produce none.
                        val mRetC = mService?.requestLicense(context.getAppVersion())
                            ?: -4
                        when (mRetC) {
                            -4 -> {
                                // License request service null
                                Logger.e("License request service null [this]")
                                bindServiceListener?.onError(
                                    LicensingTechnicalError.onError(
                                        NullPointerException("service null [this]")
                                    )
                                )
                            }
                            -1 -> {
                                // CheckPartner false [service]
                                Logger.w("License request CheckPartner false [service]")
                                bindServiceListener?.onError(LicensingTechnicalError.noPartner(1))
                            }
                            -2 -> {
                                // INELIGIBLE APP VERSION [service]
                                Logger.e("License request AppVersion error [service]")
                                bindServiceListener?.onError(LicensingTechnicalError.ineligibleAppVersion())
                            }
                            0 -> {
                                // サービス接続
                                Logger.e("Connected from service")
                                // Only this path calls the listener's onServiceConnected; the
                                // license itself still arrives later through mCallback.result.
                                bindServiceListener?.onServiceConnected(
                                    className = className,
                                    service = service
                                )
                            }
                        }
                    }
                }
            } catch (e: RemoteException) {
                Logger.e(e)
                // Clearing iBinder makes isBinderAlive null in doUnbindService, so it skips the
                // remote unregisterCallback call.
                mService = null
                iBinder = null
                bindServiceListener?.onError(LicensingTechnicalError.onError(e))
            }
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
            Logger.e("Disconnected from service")
            // No rebind or state reset happens here; mIsBound stays true until doUnbindService
            // runs.
            bindServiceListener?.onServiceDisconnected(className)
        }
    }

    /**
     * パッケージチェック
     *
     * @return 0: ライセンスあり、1: パッケージなし、2: 旧バージョンのライセンス
     */
    fun packageCheck(context: Context): Int {
        // Result codes by installed version code: 2998 gives 2, 2999 or higher gives 0, and a
        // NameNotFoundException gives 1.
        var mError = 0
        try {
            val packageManager = context.packageManager
            // API 33 and later require the PackageInfoFlags overload; older releases use the
            // int-flag overload.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation",
                    PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                packageManager.getPackageInfo(
                    "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation",
                    PackageManager.GET_META_DATA
                )
            }
            // longVersionCode exists from API 28; earlier releases only have the int versionCode,
            // widened here so one comparison serves both.
            val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
            val log = "${packageInfo.packageName}:${packageInfo.versionName}:$version"
            Logger.d(log)
            if (version >= 2999) {
                Logger.w("Found Licence")
            } else {
                Logger.w("Found Old Licence")
                mError = 2
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.w("NameNotFoundException")
            mError = 1
        }
        return mError
    }

    /**
     * パートナーアプリへインテントを返す
     *
     * @return 条件を満たしていなければ `null`
     */
    fun partnerActivityIntent(): Intent? {
        // Same two gates as doBindService, but failure simply yields null with no listener
        // notification.
        if (packageCheck(context) != 0) {
            return null
        }
        if (!checkPartner(context, "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation")) {
            return null
        }
        // Implicit action intent handled by the partner app; the caller's own package name is
        // passed under "packageName.key".
        val intent = Intent("jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.action.Partner")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName.key", context.packageName)
        return intent
    }

    /**
     * Replaces any earlier listener; onLicenseState and onError are required, while the connect
     * and disconnect handlers default to no-ops.
     */
    fun setBindServiceListener(
        onServiceConnected: (className: ComponentName?, service: IBinder?) -> Unit = onServiceConnectedStub,
        onServiceDisconnected: (className: ComponentName?) -> Unit = onServiceDisconnectedStub,
        onLicenseState: (partnerLicense: PartnerLicense) -> Unit,
        onError: (e: LicensingTechnicalError) -> Unit,
    ) {
        this@PartnerServiceHelper.bindServiceListener = object : BindServiceListener {
            override fun onError(e: LicensingTechnicalError) {
                onError.invoke(e)
            }

            override fun onLicenseState(partnerLicense: PartnerLicense) {
                onLicenseState.invoke(partnerLicense)
            }

            override fun onServiceConnected(
                className: ComponentName?,
                service: IBinder?
            ) {
                onServiceConnected.invoke(className, service)
            }

            override fun onServiceDisconnected(className: ComponentName?) {
                onServiceDisconnected.invoke(className)
            }
        }
    }

    companion object {
        /**
         * One shared intent that opens the partner app's store page; FLAG_ACTIVITY_NEW_TASK allows
         * starting it from a non-Activity context.
         */
        val storeIntent: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=jp.gr.java_conf.gibsonnishi.agfanplaylerdonation")
        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }
}

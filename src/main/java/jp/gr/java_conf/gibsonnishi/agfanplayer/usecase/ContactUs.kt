/*
 * Builds an intent that opens a web form in a browser, with its fields pre-filled with the Android
 * release, the device maker and model, and the app's version name. If any step throws, it logs the
 * exception and returns null.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import java.net.URLEncoder

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.logger.Logger

class ContactUs(private val resourceProvider: ResourceProvider) {

    fun mailIntent(activity: Activity): Intent? {
        try {
            // API 33 added the PackageInfoFlags overload of getPackageInfo and older releases only
            // have the int-flags form, so the branch calls whichever one the running OS provides.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                activity.packageManager.getPackageInfo(activity.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                activity.packageManager.getPackageInfo(activity.packageName, 0)
            }
            val appVersion: String = packageInfo.versionName
            val osVersion = "Android ${Build.VERSION.RELEASE}"
            val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
            // Pre-filled feedback form: OS version, device name and app version
            val uri = Uri.parse(
                "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=pp_url&entry.1422711804=${
                    URLEncoder.encode(
                        osVersion,
                        "UTF-8"
                    )
                }&entry.116445575=${URLEncoder.encode(deviceName, "UTF-8")}&entry.1895174648=${
                    URLEncoder.encode(
                        appVersion,
                        "UTF-8"
                    )
                }"
            )
            Logger.d("uri:$uri")

            // A view intent with the DEFAULT and BROWSABLE categories targets apps such as
            // browsers that can open the form URI.
            return Intent(Intent.ACTION_VIEW, uri).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } catch (e: Exception) {
            // Failures such as a NameNotFoundException or an encoding error end here, so callers
            // must handle the null result.
            Logger.e(e)
        }
        return null
    }
}

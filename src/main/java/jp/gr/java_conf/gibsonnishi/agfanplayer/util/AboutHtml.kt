/*
 * Builds the About page HTML by reading the about.html asset and replacing its version marker with
 * a formatted version string.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import jp.gr.java_conf.gibsonnishi.agfanplayer.R

object AboutHtml {

    /**
     * Uses the PackageInfoFlags overload on API 33 and above and the int overload below. Any
     * exception, including the !! on a null versionName, yields an empty string.
     */
    private fun versionString(context: Context): String {
        return try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }
            packageInfo.versionName!!
        } catch (e: Exception) {
            ""
        }
    }

    @Throws(IOException::class)
    fun getHtml(context: Context): String {
        // A missing asset throws IOException to the caller. The stream is closed by use below.
        val inputStream = context.assets.open("about.html")

        val version = context.getString(R.string.app_version, versionString(context))

        BufferedReader(InputStreamReader(inputStream)).use {
            var text: String = it.readText()

            // Every occurrence of the marker is replaced, and an empty asset is returned as is.
            if (text.isNotEmpty()) {
                text = text.replace(
                    "<REPLACE>VERSION_TAG_ABOUT_HTML</REPLACE>", version
                )
            }
            return text
        }
    }
}

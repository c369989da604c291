/*
 * Reads a Parcelable extra from an Intent or Bundle as type T. On API 33 and later it uses the
 * class-typed getter, and before that it uses the untyped deprecated getter.
 */
package jp.gr.java_conf.gibsonnishi.android_view_ktx

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String?): T? {

    val intent = this
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getParcelableExtra(
            key,
            T::class.java
        )

        else -> {
            // Here the result is cast to T by inference; the reified T is needed only for the API
            // 33 branch.
            @Suppress("DEPRECATION") intent.getParcelableExtra(key)
        }
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String?): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(
            key,
            T::class.java
        )

        else -> {
            @Suppress("DEPRECATION") getParcelable(key)
        }
    }
}

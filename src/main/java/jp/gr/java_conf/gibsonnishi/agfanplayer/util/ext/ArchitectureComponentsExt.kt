/*
 * Helpers that smooth over Android SDK differences, set up common views and start foreground
 * services. The permission checks return true on SDK levels where the permission is not needed.
 * The Bundle and Parcel readers use the typed API on Tiramisu and later, and the deprecated
 * untyped call before it. The view helpers set up a RecyclerView, tint a Toolbar icon and turn
 * ViewPager2 page callbacks into lambdas. launchForeground starts a service from AppScope on the
 * main dispatcher and reports the outcome through callbacks.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import jp.gr.java_conf.gibsonnishi.activity_ktx.getAttrColorCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.DividerItemDecoration
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.AppScope
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary.RuntimePermission

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * These shared no-op defaults let callers of setOnPageChangeCallback pass only the lambdas they
 * care about.
 */
private val onPageScrollStateChangedStub: (Int) -> Unit = { }
private val onPageScrolledStub: (Int, Float, Int) -> Unit = { _, _, _ -> }
private val onPageSelectedStub: (Int) -> Unit = { }

fun Context.isBackgroundRestricted(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.isBackgroundRestricted
}

/**
 * Below API 33 (Tiramisu), POST_NOTIFICATIONS is not a runtime permission, so this returns true
 * without asking RuntimePermission.
 */
fun RuntimePermission.isNotificationsGranted(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return true
    }

    return isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)
}

/**
 * From API 29 (Q) this returns true with no check; on older levels WRITE_EXTERNAL_STORAGE must be
 * granted.
 */
fun RuntimePermission.isWritePhotoGranted(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return true
    }

    return isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

fun RecyclerView.initOftenUseLinearLayout() {
    setHasFixedSize(true)
    layoutManager = LinearLayoutManager(context)
    addItemDecoration(DividerItemDecoration(context))
}

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? {
    // This sets the Bundle's class loader to the target class's loader before the read, so the
    // Bundle itself is changed for any later reads too.
    classLoader = clazz.classLoader
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }
}

/**
 * On the pre-Tiramisu path the cast is unchecked under erasure. A stored value of another type
 * fails only where the caller uses it, as a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Parcel.readSerializableCompat(clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        readSerializable(clazz.classLoader, clazz)
    } else {
        @Suppress("DEPRECATION")
        readSerializable() as T?
    }
}

fun Toolbar.setNavigationIcon(resId: Int, tintColor: Int, theme: Resources.Theme) {
    setNavigationIcon(resId)
    // Theme attribute first, then plain color resource, then black
    val color = try {
        context.getAttrColorCompat(tintColor, theme)
    } catch (e: Exception) {
        try {
            ContextCompat.getColor(context, tintColor)
        } catch (e: Exception) {
            Color.BLACK
        }
    }
    // mutate() gives the drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource. A null icon stays null, and tint errors are logged rather
    // than thrown.
    try {
        navigationIcon = navigationIcon?.apply {
            DrawableCompat.setTint(mutate(), color)
            DrawableCompat.setTintMode(mutate(), PorterDuff.Mode.SRC_IN)
        }
    } catch (e: Exception) {
        Logger.e(e)
    }
}

fun launchForeground(
    context: Context,
    caller: String,
    intent: Intent,
    onSuccess: () -> Unit = { },
    onFailure: (e: Throwable) -> Unit = { },
) {
    // This returns at once, and onSuccess or onFailure runs later on the main thread. Any
    // exception from startForegroundService goes to onFailure.
    AppScope.launch(Dispatchers.Main) {
        Logger.fbD("<Context>.launchForeground : call=$caller")
        try {
            // The extra is written into the caller's own Intent object, so the caller sees the
            // change.
            intent.putExtra("foreground", true)
            ContextCompat.startForegroundService(context, intent)
            onSuccess.invoke()
        } catch (e: Exception) {
            onFailure.invoke(e)
        }
    }
}

/**
 * This returns true only when the ringer is silent or vibrate and the music volume was set to 0.
 * In normal mode it returns false and leaves the volume alone. Flags of 0 mean no volume UI is
 * shown.
 */
fun AudioManager.muteFollowRingerMode(): Boolean {
    when (ringerMode) {
        AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> {
            try {
                setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            } catch (e: Exception) {
                Logger.e("error ", e)
                return false
            }
            return true
        }
    }
    return false
}

/**
 * Both wrap the receiver in a Lazy that returns the same flow instance.
 */
fun <T> Flow<T>.asLazyFlow(): Lazy<Flow<T>> = lazy { this }

fun <T> Flow<T>.lazyFlow(): Lazy<Flow<T>> = lazy { this }

fun ViewPager2.setOnPageChangeCallback(
    onPageScrollStateChanged: (state: Int) -> Unit = onPageScrollStateChangedStub,
    onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = onPageScrolledStub,
    onPageSelected: (position: Int) -> Unit = onPageSelectedStub,
) {
    // Each call registers a new callback. Earlier ones stay registered, since nothing here
    // unregisters them.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged.invoke(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }
    })
}

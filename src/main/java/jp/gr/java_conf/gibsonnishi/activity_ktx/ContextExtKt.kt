/*
 * Extension helpers on Context for unit conversion, package version lookup, theme and color
 * resources, and music stream volume. The dp and sp conversions go through TypedValue with the
 * current display metrics, and the Int variants truncate the Float result. Package info, the audio
 * service and colors are obtained through SDK-aware or application-context calls. The volume
 * functions map the music stream's integer steps to and from a fraction of its maximum.
 */
package jp.gr.java_conf.gibsonnishi.activity_ktx

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.AudioManager
import android.os.Build
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * dp → px
 *
 * @param dp Float
 * @return Float
 */
fun Context.dp2Px(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
)

/**
 * dp → px（小数点以下は切り捨て）
 *
 * @param dp Float
 * @return Int
 */
fun Context.dp2PxInt(dp: Float) = dp2Px(dp).toInt()

/**
 * Reads this app's own package info with no flags.
 */
fun Context.getAppVersion(): Long {
    val packageManager = this.packageManager
    val packageName = this.packageName
    val packageInfo = packageManager.getPackageInfoCompat(packageName)
    // From P onward the long version code is used, and it includes the major part; older levels
    // widen the int code.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode
    } else {
        @Suppress("DEPRECATION")
        packageInfo.versionCode.toLong()
    }
}

/**
 * Resolves against the theme passed in, not the context's own, and only the resolved `resourceId`
 * is used.
 */
fun Context.getAttrColorCompat(@AttrRes resId: Int, theme: Resources.Theme): Int {
    val typeValue = TypedValue()
    theme.resolveAttribute(resId, typeValue, true)
    return ContextCompat.getColor(applicationContext, typeValue.resourceId)
}

/**
 * Fetched from the application context on every access, so there is no cached instance.
 */
val Context.audioManager: AudioManager
    get() = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

/**
 * @param id Int
 * @return Int
 */
fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(applicationContext, id)
}

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // TIRAMISU and later require the flags wrapped in PackageInfoFlags; the plain Int is
        // widened to Long for it.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}

/**
 * getStreamMusicVolume returns a fraction of the maximum, so volume 5 of max 15 gives about 0.33.
 */
fun getStreamMusicVolume(context: Context): Float {
        val audioManager = context.audioManager
        val value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()

        // A zero or negative volume returns 0 without dividing by the maximum.
        if (value <= 0) {
            return 0f
        }

        return (value / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
    }
fun setStreamMusicVolume(context: Context, value: Float) {
        val audioManager = context.audioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The fraction is scaled by the maximum and truncated; for example, 0.5 with a maximum of
        // 15 gives 7.5, which becomes 7.
        val streamVolume = if (value == 0f) 0 else (value * maxVolume).toInt()

        // The step is clamped into 0..max (for example, 1.2 × 15 = 18 becomes 15, and a negative
        // value becomes 0), and flags 0 request no volume UI.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            if (streamVolume in (maxVolume + 1)..Int.MAX_VALUE) maxVolume else if (streamVolume < 0) 0 else streamVolume,
            0
        )
    }

/**
 * px → dp
 *
 * @param px Float
 * @return Float
 */
fun Context.px2Dp(px: Float) = px / resources.displayMetrics.density

/**
 * px → dp（小数点以下は切り捨て）
 *
 * @param px Float
 * @return Int
 */
fun Context.px2DpInt(px: Float) = px2Dp(px).toInt()
/**
 * sp → px
 *
 * @param sp Float
 * @return Float
 */
fun Context.sp2Px(sp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    sp,
    resources.displayMetrics
)

/**
 * sp → px（小数点以下は切り捨て）
 *
 * @param sp Float
 * @return Int
 */
fun Context.sp2PxInt(sp: Float) = sp2Px(sp).toInt()

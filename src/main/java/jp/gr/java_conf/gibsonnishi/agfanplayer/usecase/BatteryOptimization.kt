/*
 * Decides whether battery optimization is out of the app's way and opens the system settings list
 * for it. isIgnoring counts the app as exempt below API 23 or when PowerManager reports it exempt.
 * Otherwise it falls back to a flag saved through setIgnore in AppStateRepository.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import javax.inject.Inject
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.flow.first

@Singleton
@SuppressLint("BatteryLife")
class BatteryOptimization @Inject constructor(
    private val context: Context,
    private val appStateRepository: AppStateRepository
) {

    /**
     * Example: API 30, not exempt per PowerManager, stored flag true gives true; the stored flag
     * is never read when the system already reports the app exempt.
     */
    suspend fun isIgnoring(): Boolean {
        // バッテリー最適化無視の判定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                // 無視の記録の確認
                return appStateRepository.ignoreBatteryOptimization.first()
            }
        }
        return true
    }

    fun requestBatteryOptimizations() {
        // オプション確認画面
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on a Context
                // that need not be an Activity. Any failure to start the activity is logged and
                // swallowed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Returns null below API 23 or on an exception, so callers must handle null. The intent is
     * only built here, never started.
     */
    fun batteryOptimizationsIntent(): Intent? {
        // オプション確認画面
        var intent: Intent? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
        return intent
    }

    suspend fun setIgnore(isIgnore: Boolean) {
        appStateRepository.updateIgnoreBatteryOptimization(isIgnore)
    }
}

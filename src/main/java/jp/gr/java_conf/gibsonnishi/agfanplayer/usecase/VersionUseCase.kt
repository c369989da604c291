/*
 * Compares the installed app version with the version stored from the last launch. It reports an
 * update when they differ upward, and then stores the new value so later calls report false.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase

import android.content.Context

import javax.inject.Singleton

import jp.gr.java_conf.gibsonnishi.activity_ktx.getAppVersion
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository

import kotlinx.coroutines.flow.first

@Singleton
class VersionUseCase(context: Context, private val appStateRepository: AppStateRepository) {

    private val currentVersion = context.getAppVersion()

    /**
     * 現在起動してるバージョンと前回起動してるバージョンを比較してアップデートされているかを判定
     */
    suspend fun isUpdated() =
        appStateRepository.previousVersion
            .first()
            .toLong()
            .let { prev ->
                when {
                    // A stored value of 0 also counts as an update and gets overwritten.
                    prev == 0L -> updateVersion()
                    // For example, a stored 5 and a current 6 saves 6 and returns true, so the
                    // next call sees 6 and returns false.
                    prev < currentVersion -> updateVersion()
                    else -> false
                }
            }

    private suspend fun updateVersion(): Boolean {
        // The write completes before true is returned.
        appStateRepository.updatePreviousVersion(currentVersion)
        return true
    }
}

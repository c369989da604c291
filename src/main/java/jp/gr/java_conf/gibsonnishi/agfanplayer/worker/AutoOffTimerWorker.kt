/*
 * Background job that runs the injected AutoOffTimerScheduler once and then reports success.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker

import android.content.Context
import androidx.work.WorkerParameters
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler

class AutoOffTimerWorker(context: Context, params: WorkerParameters)
    : DaggerWorker(context, params) {

    @Inject lateinit var autoOffTimerScheduler: AutoOffTimerScheduler

    override suspend fun doWork(): Result {
        // super.doWork injects autoOffTimerScheduler, so it must run before that field is read.
        super.doWork()
        autoOffTimerScheduler.execute()
        return Result.success()
    }
}

/*
 * Base for CoroutineWorkers with @Inject fields. Its doWork injects the worker through the
 * application's HasWorkerInjector, so subclasses call super.doWork before they use those fields.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

abstract class DaggerWorker(context: Context, params: WorkerParameters)
    : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        (applicationContext as HasWorkerInjector).workerInjector().inject(this)
        return Result.success()
    }
}

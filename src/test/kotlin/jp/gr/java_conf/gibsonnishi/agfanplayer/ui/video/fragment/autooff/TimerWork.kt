package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff

import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import jp.gr.java_conf.gibsonnishi.agfanplayer.StartApp
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** The auto-off timer's unique work, and running it now instead of after its delay. */
object TimerWork {
    private const val NAME = "OFF_TIMER_UNIQUE_WORK_NAME.OffTimerScheduler"

    fun pending(context: Context): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(NAME).get().filter { !it.state.isFinished }

    /** WorkManager outlives each test's App: drops the timer work that an earlier test left. */
    fun clear(context: Context) {
        if (WorkManager.isInitialized()) WorkManager.getInstance(context).cancelUniqueWork(NAME).result.get()
    }

    /**
     * Runs the pending timer work as WorkManager would when its delay ends: its own worker class,
     * created by the configured WorkerFactory with the work's id, tags and WorkManager's executors.
     */
    fun runNow(context: Context) {
        val info = pending(context).single()
        val wm = WorkManager.getInstance(context) as WorkManagerImpl
        val config = wm.configuration
        val params = WorkerParameters(
            info.id, info.outputData, info.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            config.executor, wm.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        )
        val worker = config.workerFactory.createWorkerWithDefaultFallback(
            context.applicationContext, AutoOffTimerWorker::class.java.name, params
        ) as AutoOffTimerWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    /**
     * Opens the setting dialog as the drawer's timer item does, enters [minutes] (or, with none,
     * chooses "until the current programme ends") and presses Set.
     */
    fun setFromDialog(main: FragmentActivity, minutes: String?, notify: Boolean) {
        AutoOffTimerSettingDialogFragment.show(main)
        StartApp.settle(200)
        val dialog = main.supportFragmentManager.findFragmentByTag("AutoOffTimerSettingDialogFragment") as AutoOffTimerSettingDialogFragment
        val view = dialog.dialog!!.window!!.decorView
        if (minutes != null) view.findViewById<EditText>(R.id.timeEdit).setText(minutes)
        else {
            view.findViewById<RadioButton>(R.id.radioButtonSchedule).isChecked = true
            // That choice needs no minutes, so Set can be pressed with the field left empty.
            assertTrue("Set is enabled", view.findViewById<Button>(R.id.btnPositive).isEnabled)
        }
        view.findViewById<CheckBox>(R.id.checkBoxTimer).isChecked = notify
        view.findViewById<Button>(R.id.btnPositive).performClick()
        settleUntil { main.supportFragmentManager.findFragmentByTag("AutoOffTimerSettingDialogFragment") == null }
        assertEquals("the dialog closes with its result", null, main.supportFragmentManager.findFragmentByTag("AutoOffTimerSettingDialogFragment"))
    }

    /** Runs the main looper until [what] holds, for 10 s at most. */
    fun settleUntil(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < until) StartApp.settle(50)
    }
}

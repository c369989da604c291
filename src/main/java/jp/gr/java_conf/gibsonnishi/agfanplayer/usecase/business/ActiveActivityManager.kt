/*
 * Tracks the latest lifecycle state of each activity, keyed by its local class name, by
 * registering as Application lifecycle callbacks. Each callback except onActivitySaveInstanceState
 * updates the maps and then calls stackChanged. stackChanged forwards the change to the
 * changed-listener and fires both empty listeners once no entry remains. A separate per-name
 * instance counter lets a class with several live instances keep its entry until the last one is
 * destroyed. The queries read only the most recent state per class name, not per instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.logger.Logger

@Singleton
class ActiveActivityManager : Application.ActivityLifecycleCallbacks {

    /**
     * Holds one state per name, so two instances of the same class share an entry and the later
     * callback overwrites the earlier one.
     */
    private val activeMap = mutableMapOf<String, State>()
    private val instanceCount = mutableMapOf<String, Int>()
    private var listener: StackChangedActivityListener? = null
    private var emptyListener: StackEmptyListener? = null

    fun emptyStackedActivity() = activeMap.isEmpty()

    fun existStackedActivity() = activeMap.isNotEmpty()

    /**
     * A name that was never seen or has already been removed returns false.
     */
    fun findResumedActivity(localClassName: String) = activeMap[localClassName] == State.RESUMED

    fun findStopActivity(localClassName: String) = activeMap[localClassName] == State.STOPPED

    /**
     * 全actvity終了.
     */
    fun finishAndRemoveTaskAll(context: Context) {
        // Finishes every task of this app returned by appTasks and does not touch the tracked maps
        // directly.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskList = activityManager.appTasks
        taskList.forEach {
            it.finishAndRemoveTask()
        }
    }

    /**
     * 画面が遷移しても、ひとつでも変更が加えられたらフラグに反映する.
     */
    fun isResumedActivity() = activeMap.values.contains(State.RESUMED)

    /**
     * 画面が遷移しても、ひとつでも変更が加えられたらフラグに反映する.
     */
    fun isStopActivity() = activeMap.values.contains(State.STOPPED)

    override fun onActivityPaused(activity: Activity) {
        activeMap[activity.localClassName] = State.PAUSED

        stackChanged(activity.localClassName, State.PAUSED)
    }

    override fun onActivityStarted(activity: Activity) {
        activeMap[activity.localClassName] = State.STARTED

        stackChanged(activity.localClassName, State.STARTED)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A missing count is treated as 1, so a destroy without a matching create yields 0 and
        // removes the entry. For example, two creates give a count of 2, and the first destroy
        // leaves 1 and keeps the map entry.
        val remaining = (instanceCount[activity.localClassName] ?: 1) - 1
        if (remaining > 0) instanceCount[activity.localClassName] = remaining else instanceCount.remove(activity.localClassName)
        // The entry is kept during a configuration change so the stack is not seen as empty
        // between destroy and recreate. The following onActivityCreated counts up from 0 again and
        // overwrites the state with CREATED.
        if (remaining <= 0 && !activity.isChangingConfigurations) activeMap.remove(activity.localClassName)

        // This runs even when the entry is kept, so the listener receives DESTROY while the map
        // still holds the earlier state.
        stackChanged(activity.localClassName, State.DESTROY)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.d("onActivitySaveInstanceState ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        activeMap[activity.localClassName] = State.STOPPED

        stackChanged(activity.localClassName, State.STOPPED)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        instanceCount[activity.localClassName] = (instanceCount[activity.localClassName] ?: 0) + 1
        activeMap[activity.localClassName] = State.CREATED

        stackChanged(activity.localClassName, State.CREATED)
    }

    override fun onActivityResumed(activity: Activity) {
        activeMap[activity.localClassName] = State.RESUMED

        stackChanged(activity.localClassName, State.RESUMED)
    }

    /**
     * Replaces any previous listener, since only one is held. Its onEmpty runs alongside the
     * separate StackEmptyListener.
     */
    fun setStackChangedActivityListener(
            onChanged: (String, State) -> Unit,
            onEmpty: () -> Unit) {
        listener = object : StackChangedActivityListener {
            override fun onChanged(name: String, state: State) {
                onChanged.invoke(name, state)
            }

            override fun onEmpty() {
                onEmpty.invoke()
            }
        }
    }

    fun setStackEmptyListener(
            onEmpty: () -> Unit) {
        emptyListener = object : StackEmptyListener {
            override fun onEmpty() {
                onEmpty.invoke()
            }
        }
    }


    /**
     * The empty check runs after every update, but only onActivityDestroyed can remove an entry,
     * so the empty callbacks fire only from a destroy.
     */
    private fun stackChanged(name: String, state: State) {
        listener?.onChanged(name, state)

        Logger.fbD("<${ActiveActivityManager::class.java.simpleName}>.stackChanged : name=$name, state=$state")
        if (activeMap.isEmpty()) {
            Logger.fbD("<${ActiveActivityManager::class.java.simpleName}>.stackChanged : onEmpty")
            listener?.onEmpty()
            emptyListener?.onEmpty()
        }
    }

    interface StackChangedActivityListener {
        fun onChanged(name: String, state: State)

        fun onEmpty()
    }

    /**
     * [Activity.onCreate] ～ [Activity.onDestroy]の終了.
     */
    interface StackEmptyListener {
        fun onEmpty()
    }

    enum class State {
        CREATED,
        STARTED,
        RESUMED,
        STOPPED,
        PAUSED,
        DESTROY,
        NOT_EXIST
    }
}

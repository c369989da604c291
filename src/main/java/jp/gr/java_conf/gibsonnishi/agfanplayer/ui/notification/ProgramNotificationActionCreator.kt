/*
 * Turns screen events for program notifications into calls on ProgramNotificationEdit and into
 * actions sent through ProgramNotificationDispatcher. Background work runs in actionCreatorScope
 * through launchBy, whose optional first lambda receives the thrown error and logs it. Results
 * reach the screen as RegistrationMessage, RepeatLimit and RegistrationLimit actions, not as
 * return values. Fragment, activity and theme steps act directly on the activity passed in. The
 * edit fragment is found again by the tag "NotificationEditFragment", so showing and dismissing
 * must use the same string.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification

import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar

import jp.gr.java_conf.gibsonnishi.activity_ktx.getAttrColorCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarColor
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.NotificationScheduleEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment.NotificationEditFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationEdit
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.fragment_ktx.existByTag
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgramNotificationActionCreator(
    private var dispatcher: ProgramNotificationDispatcher,
    val programNotificationEdit: ProgramNotificationEdit,
    val themeRepository: ThemeRepository,
    private val resourceProvider: ResourceProvider
) : ActionCreator() {
    /**
     * Short snackbar with no action, shown on the given view.
     */
    fun showSnackBar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * 削除用のSnackBar。UNDOタップ時の処理も含む。
     */
    fun showDeleteSnackBar(
        view: View,
        message: String,
        entity: NotificationScheduleEntity
    ) {
        // The entity is deleted as soon as the snackbar appears, not when it closes, so UNDO
        // restores the entity instead of cancelling a pending delete.
        with(Snackbar.make(view, message, Snackbar.LENGTH_LONG)) {
            setAction(R.string.undo) {
                actionCreatorScope.launchBy({
                    Logger.fbE("<ProgramNotificationActionCreator>.showDeleteSnackBar.setAction : $entity, ${it.message}", it)
                }) {
                    // Re-registers the same entity captured when the snackbar was built.
                    programNotificationEdit.undoRegistration(entity)
                }
            }
            addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Removes this callback once the bar is dismissed, so the bar holds no
                    // reference to it afterwards.
                    transientBottomBar?.removeCallback(this)
                }

                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                    // Deletion starts from onShown, so the entity is removed only once the bar is
                    // actually displayed.
                    actionCreatorScope.launchBy({
                        Logger.fbE("<ProgramNotificationActionCreator>.showDeleteSnackBar.onShown : $entity, ${it.message}", it)
                    }) {
                        programNotificationEdit.delete(entity)
                    }
                }
            })
            show()
        }
    }

    fun showProgramActivity(activity: FragmentActivity) {
        try {
            // The current activity is finished before ProgramActivity is started from it. Any
            // exception is logged and swallowed, so the caller gets no signal of failure.
            activity.finish()
            activity.startActivity(ProgramActivity.intent(activity))
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * 詳細情報ダイアログを開く
     */
    fun showNotificationEditFragment(
        @IdRes layoutId: Int,
        activity: FragmentActivity,
        entity: NotificationScheduleEntity
    ) {
        // If exact alarms cannot be scheduled, the edit fragment is never shown; the user is sent
        // to DeniedExactAlarmActivity instead.
        if (programNotificationEdit.canScheduleExactAlarms()) {
            with(activity.supportFragmentManager.beginTransaction()) {
                val f = NotificationEditFragment.newInstance(entity.id)
                // The back stack entry name matches the fragment tag so that
                // dismissNotificationEditFragment can pop this entry by name.
                addToBackStack("NotificationEditFragment")
                // The four animations are, in order, enter, exit, pop-enter and pop-exit, so
                // opening and going back animate the same way.
                setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out, R.anim.push_left_in, R.anim.push_right_out)
                replace(layoutId, f, "NotificationEditFragment")
                commit()
            }
        } else {
            activity.startActivity(DeniedExactAlarmActivity.intent(activity))
        }
    }

    /**
     * 詳細情報ダイアログを閉じる
     */
    fun dismissNotificationEditFragment(activity: FragmentActivity) {
        val fm = activity.supportFragmentManager
        // The pop happens only when a fragment with this tag exists. POP_BACK_STACK_INCLUSIVE
        // removes the named entry together with every entry above it.
        if (fm.existByTag("NotificationEditFragment")) {
            fm.popBackStack("NotificationEditFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun registrationUpdateSchedule(
        entity: NotificationScheduleEntity,
        dialog: Boolean,
        tone: Boolean,
        repeat: Boolean,
        timeMargin: String
    ) {
        actionCreatorScope.launchBy({
            Logger.fbE("<ProgramNotificationActionCreator>.registrationUpdateSchedule : $entity, $dialog, $tone, $repeat, $timeMargin, ${it.message}", it)
        }) {
            val result = programNotificationEdit.updateRegistration(entity, dialog, tone, repeat, timeMargin)
            // The limits are fetched for every result, because two of the messages put a limit
            // number into their text. For example, a result of -2 with a registrationLimit of 10
            // formats 10 into snack_bar_please_delete.
            val limit = programNotificationEdit.getNotifyLimit()
            // 戻り値: -4 正確なアラーム不可, -2 登録数上限, -1 繰り返し上限, それ以外 登録成功
            when (result) {
                -4L -> {
                    Logger.d("STATUS_CANT_SCHEDULE_EXACT_ALARMS")
                    dispatcher.dispatch(
                        ProgramNotificationAction.RegistrationMessage(
                            resourceProvider.getString(R.string.message_cant_schedule_exact_alarms)
                        )
                    )
                }
                -2L -> {
                    Logger.d("STATUS_LIMIT_REGISTRATION")
                    dispatcher.dispatch(
                        ProgramNotificationAction.RegistrationMessage(
                            resourceProvider.getString(R.string.snack_bar_please_delete, limit.registrationLimit)
                        )
                    )
                }
                -1L -> {
                    Logger.d("STATUS_LIMIT_REPEAT")
                    dispatcher.dispatch(
                        ProgramNotificationAction.RegistrationMessage(
                            resourceProvider.getString(R.string.snack_bar_please_repeat_limit, limit.repeatLimit)
                        )
                    )
                }
                else -> {
                    // Any value other than -4, -2 or -1 counts as success, including 0 and
                    // positive IDs.
                    Logger.d("registration Success")
                    dispatcher.dispatch(
                        ProgramNotificationAction.RegistrationMessage(resourceProvider.getString(R.string.registration_success))
                    )
                }
            }
        }
    }

    fun ghostClear() {
        // This launchBy has no error lambda, so a failure here is not logged by this method.
        actionCreatorScope.launchBy {
            programNotificationEdit.ghostClear()
        }
    }

    fun fetchNotifyLimit() {
        actionCreatorScope.launchBy {
            val limit = programNotificationEdit.getNotifyLimit()
            // The limits are widened to Long for the actions. The repeat limit is dispatched
            // before the registration limit.
            dispatcher.dispatch(ProgramNotificationAction.RepeatLimit(limit.repeatLimit.toLong()))
            dispatcher.dispatch(ProgramNotificationAction.RegistrationLimit(limit.registrationLimit.toLong()))
        }
    }

    fun setTheme(activity: AppCompatActivity) {
        actionCreatorScope.launchBy({
            Logger.fbE("<ProgramNotificationActionCreator>.setTheme : ${it.message}", it)
        }) {
            // Runs on Main because setTheme and the bar colours change the window. The theme is
            // set first so that colorPrimaryDark resolves from the selected theme.
            withContext(Dispatchers.Main) {
                activity.setTheme(themeRepository.getSelectedTheme())
                val colorPrimaryDark = activity.getAttrColorCompat(R.attr.colorPrimaryDark)
                activity.statusBarColor(colorPrimaryDark)
                activity.navigationBarColor(colorPrimaryDark)
            }
        }
    }
}

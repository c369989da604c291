package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar

import jp.gr.java_conf.gibsonnishi.activity_ktx.getAttrColorCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarColor
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.TimerEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.exception.retrofit.RetrofitException
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.AppStateRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.NotificationRegistrationFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramNotificationScheduler
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramTimeUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.NetworkConnectionCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.exception.RetrofitExceptionMessage
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Turns UI requests on the program screen into ProgramAction dispatches. Async work runs on
 * actionCreatorScope, and each failure is logged with its arguments.
 */
class ProgramActionCreator(
    private val dispatcher: ProgramDispatcher,
    private val programTimeUseCase: ProgramTimeUseCase,
    private val programNotificationScheduler: ProgramNotificationScheduler,
    private val appStateRepository: AppStateRepository,
    private val resourceProvider: ResourceProvider,
    private val themeRepository: ThemeRepository,
    private val networkConnectionCompat: NetworkConnectionCompat
) : ActionCreator() {
    private fun updateLoadState(isLoading: Boolean) {
        dispatcher.dispatch(ProgramAction.LoadState(isLoading))
    }

    /**
     * Pops by back stack name only when the fragment is found by tag. The tag and the back stack
     * name set in showNotificationRegistrationFragment must stay identical. Inclusive popping also
     * removes the entry with that name.
     */
    fun dismissNotificationRegistrationFragment(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        val isExist =
            fragmentManager.findFragmentByTag("NotificationRegistrationFragment") != null
        if (isExist) {
            fragmentManager.popBackStack(
                "NotificationRegistrationFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * The registration button is enabled only when the computed target time is above zero; zero or
     * a negative result disables it.
     */
    fun fetchTargetTime(entity: TimerEntity, marginTime: String) {
        actionCreatorScope.launchBy(
            _block = {
                val targetTime = programNotificationScheduler.targetTime(
                    entity = entity,
                    timeMargin = marginTime,
                )
                val targetTimeMessage = programNotificationScheduler.targetTimeMessage(targetTime)
                dispatcher.dispatch(ProgramAction.LoadTargetTime(targetTimeMessage))
                dispatcher.dispatch(
                    ProgramAction.EnableRegistrationButton(
                        isEnable = targetTime > 0,
                    )
                )
            },
            _onError = {
                Logger.fbE(
                    "<ProgramActionCreator>.fetchTargetTime : entity=$entity, marginTime=$marginTime, ${it.message}",
                    it,
                )
            }
        )
    }

    fun fetchTimerEntity(entity: DailyProgramEntity) {
        actionCreatorScope.launchBy(
            _block = {
                val timerEvent = programTimeUseCase.getTimerEvent(entity)
                Logger.d(timerEvent.toString())
                dispatcher.dispatch(ProgramAction.LoadTimerEntity(timerEvent))
            },
            _onError = {
                Logger.fbE(
                    "<ProgramActionCreator>.fetchTimerEntity : entity=$entity, ${it.message}",
                    it,
                )
            }
        )
    }

    /**
     * Loads the timetable, then updates the today tab or reports an error. Every completed
     * outcome, failure included, clears the loading flag and stamps the previous-fetched time. The
     * stamp is written after the result is handled.
     */
    fun fetchTimetable(isForce: Boolean) {
        actionCreatorScope.launchBy(
            _block = {
                updateLoadState(true)
                val result = when (isForce) {
                    // A forced fetch skips the stored previous-fetched time.
                    true -> programTimeUseCase.getForceTimetable()
                    else -> {
                        // Reads the current stored time once; first() does not keep collecting.
                        val lastUpdatedAt = appStateRepository.previousFetchedTime.first()
                        programTimeUseCase.getTimetable(lastUpdatedAt)
                    }
                }
                Logger.d("fetch result:$result")
                when (result.result) {
                    // The secondary source still counts as a success, so after the notice the
                    // today tab is loaded as on the primary path.
                    ProgramTimeUseCase.Result.SuccessSecondary -> {
                        dispatcher.dispatch(
                            ProgramAction.Message(
                                resourceProvider.getString(R.string.error_failed_to_refresh_use_second_url)
                            )
                        )
                        // Passing false keeps ForceTodayTab from being sent, so a refresh does not
                        // move the tab the user is viewing.
                        fetchTodayTabNumber(isForce = false)
                    }

                    ProgramTimeUseCase.Result.Success, ProgramTimeUseCase.Result.Cache -> {
                        fetchTodayTabNumber(isForce = false)
                    }

                    ProgramTimeUseCase.Result.Failed -> {
                        // Without an exception only the generic message is shown. Otherwise the
                        // text depends on the exception and on current connectivity.
                        when (val exception = result.exception) {
                            null -> dispatcher.dispatch(
                                ProgramAction.FatalErrorMessage(
                                    resourceProvider.getString(R.string.main_activity_ui_state_fetch_file_failed)
                                )
                            )

                            else -> {
                                val exceptionMessage = RetrofitExceptionMessage.createTimetableException(
                                    resourceProvider = resourceProvider,
                                    isConnected = networkConnectionCompat.isConnected(),
                                    exception = exception
                                )
                                dispatcher.dispatch(
                                    ProgramAction.FatalErrorMessage(
                                        "${exceptionMessage.title}\n${exceptionMessage.errorMessage}"
                                    )
                                )
                            }
                        }
                    }
                }
                updateLoadState(false)
                appStateRepository.updatePreviousFetchedTime(System.currentTimeMillis())
            },
            _onError = {
                if (!(it is RetrofitException && it.errorType == RetrofitException.ErrorType.CANCEL)) {
                    Logger.fbE(
                        "<ProgramActionCreator>.fetchTimetable : isForce=$isForce, Unexpected Throw from programTimeUseCase, ${it.message}",
                        it,
                    )

                    // Recovery runs as a separate launch on the same scope rather than inside the
                    // block that threw. It mirrors the normal ending, then shows the generic fatal
                    // message.
                    actionCreatorScope.launchBy {
                        updateLoadState(false)
                        appStateRepository.updatePreviousFetchedTime(System.currentTimeMillis())
                        dispatcher.dispatch(
                            ProgramAction.FatalErrorMessage(
                                resourceProvider.getString(R.string.main_activity_ui_state_fetch_file_failed)
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * When forced, ForceTodayTab is dispatched before LoadTodayTab. Both carry the same weekIndex.
     */
    fun fetchTodayTabNumber(isForce: Boolean) = actionCreatorScope.launchBy(
        _block = {
            val weekInfo = programTimeUseCase.getCurrentWeek()
            if (isForce) {
                dispatcher.dispatch(ProgramAction.ForceTodayTab(weekInfo.weekIndex))
            }

            dispatcher.dispatch(ProgramAction.LoadTodayTab(weekInfo.weekIndex))
            dispatcher.dispatch(ProgramAction.LoadDateString(weekInfo.dayString))
        },
        _onError = {
            Logger.fbE(
                "<ProgramActionCreator>.fetchTodayTabNumber : isForce=$isForce, ${it.message}",
                it,
            )
        }
    )

    fun registrationSchedule(
        timeEntity: TimerEntity,
        dialog: Boolean,
        tone: Boolean,
        repeat: Boolean,
    ) {
        actionCreatorScope.launchBy(
            _block = {
                val result = programNotificationScheduler.registration(
                    timeEntity = timeEntity,
                    dialog = dialog,
                    tone = tone,
                    repeat = repeat,
                )

                val notifyLimit = programNotificationScheduler.getNotifyLimit()
                // Negative results are status codes reported by the scheduler
                when (result) {
                    -4L -> {
                        Logger.d("STATUS_CANT_SCHEDULE_EXACT_ALARMS")
                        dispatcher.dispatch(
                            ProgramAction.Message(
                                resourceProvider.getString(R.string.notification_registration_cant_use_exact_alarm_message),
                            )
                        )
                    }

                    -2L -> {
                        Logger.d("STATUS_LIMIT_REGISTRATION")
                        dispatcher.dispatch(
                            ProgramAction.Message(
                                resourceProvider.getString(
                                    R.string.notification_schedule_register_limit_notice,
                                    notifyLimit.registrationLimit
                                )
                            )
                        )
                    }

                    -1L -> {
                        Logger.d("STATUS_LIMIT_REPEAT")
                        dispatcher.dispatch(
                            ProgramAction.Message(
                                resourceProvider.getString(
                                    R.string.notification_schedule_repeat_limit_notice,
                                    notifyLimit.repeatLimit
                                )
                            )
                        )
                    }

                    else -> {
                        Logger.d("registration Success")
                        dispatcher.dispatch(
                            ProgramAction.Message(resourceProvider.getString(R.string.notification_schedule_register_notice_message))
                        )
                    }
                }
            },
            _onError = {
                Logger.fbE(
                    "<ProgramActionCreator>.registrationSchedule : timeEntity=$timeEntity, dialog=$dialog, tone=$tone, repeat=$repeat, ${it.message}",
                    it,
                )
            }
        )
    }

    fun setTheme(activity: AppCompatActivity) {
        actionCreatorScope.launchBy(
            _block = {
                withContext(Dispatchers.Main) {
                    // The theme must be applied before reading colorPrimaryDark so the bar colors
                    // come from the selected theme.
                    activity.setTheme(themeRepository.getSelectedTheme())

                    val color = activity.getAttrColorCompat(R.attr.colorPrimaryDark)
                    activity.statusBarColor(color)
                    activity.navigationBarColor(color)
                }
            },
            _onError = {
                Logger.fbE(
                    "<ProgramActionCreator>.setTheme : " + it.message,
                    it,
                )
            }
        )
    }

    fun showNotificationRegistrationFragment(
        layoutId: Int,
        activity: FragmentActivity,
        entity: DailyProgramEntity,
        weekIndex: Int,
    ) {
        // Registration needs exact alarms, so without that permission the explanation screen opens
        // instead of the fragment.
        if (programNotificationScheduler.canScheduleExactAlarms()) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment = NotificationRegistrationFragment.newInstance(entity, weekIndex)
            with(transaction) {
                addToBackStack("NotificationRegistrationFragment")
                // Custom animations apply only to operations added after this call, so this must
                // stay before replace. The order is enter, exit, pop enter, pop exit.
                setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.slide_out_down,
                    R.anim.slide_in_up,
                    R.anim.slide_out_down
                )
                // Uses the same string as the back stack name so
                // dismissNotificationRegistrationFragment can find and pop it.
                replace(layoutId, fragment, "NotificationRegistrationFragment")
                commit()
            }
        } else {
            activity.startActivity(DeniedExactAlarmActivity.intent(activity))
        }
    }

    /**
     * A failure to start the activity is logged and not rethrown, so the caller continues.
     */
    fun showProgramNotificationActivity(activity: AppCompatActivity) {
        try {
            activity.startActivity(ProgramNotificationActivity.intent(activity))
        } catch (e: Exception) {
            Logger.fbE(
                "<ProgramActionCreator>.showProgramNotificationActivity : ${e.message}",
                e,
            )
        }
    }

    fun showSnackBar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    fun updateDateString(week: Int) = actionCreatorScope.launchBy(
        _block = {
            dispatcher.dispatch(ProgramAction.LoadDateString(programTimeUseCase.getDayString(week)))
        },
        _onError = {
            Logger.fbE(
                "<ProgramActionCreator>.updateDateString : week=$week, ${it.message}",
                it,
            )
        }
    )

}

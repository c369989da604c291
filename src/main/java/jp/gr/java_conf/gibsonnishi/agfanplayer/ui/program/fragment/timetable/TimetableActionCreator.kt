/*
 * Turns timetable requests into actions for TimetableDispatcher, or into intents for other apps.
 * fetchOnAirIndex runs in actionCreatorScope, asks ProgramTimeUseCase for the current time slot,
 * and dispatches it as OnAirIndex. Errors are passed to Logger.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable

import android.content.Context
import android.content.Intent
import android.net.Uri

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramTimeUseCase
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger

class TimetableActionCreator(
    private val dispatcher: TimetableDispatcher,
    private val programTimeUseCase: ProgramTimeUseCase
) : ActionCreator() {


    fun fetchOnAirIndex(currentWeek: Int) {
        launchBy(actionCreatorScope, { Logger.e(it) }) {
            val currentWeekIndex = programTimeUseCase.getCurrentWeek().weekIndex
            // Tabs other than the current week dispatch nothing. With weekIndex 3, currentWeek 5
            // returns here, while currentWeek 3 goes on.
            if (currentWeekIndex != currentWeek) {
                return@launchBy
            }
            val currentIndex = programTimeUseCase.getCurrentTimeIndex(currentWeek)

            dispatcher.dispatch(TimetableAction.OnAirIndex(currentIndex))
        }
    }

    fun showLink(context: Context, uri: Uri) {
        // Failures, such as no app handling the URI, are only logged.
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.e(e)
        }

    }

}

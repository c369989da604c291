/*
 * Feeds the timetable UI the on-air index from dispatcher actions and a paged program list per
 * week from the use case.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.ProgramTimeUseCase
import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TimetableStore(
        dispatcher: TimetableDispatcher,
        val actionCreator: TimetableActionCreator,
        private val programTimeUseCase: ProgramTimeUseCase
) : Store() {

    /**
     * The cast throws if this stream carries any action other than OnAirIndex.
     */
    val eventAirIndex: Flow<Int> = dispatcher.onOnAirIndex
            .map { (it as TimetableAction.OnAirIndex).data }

    fun loadPagedList(week: Int) = programTimeUseCase.loadPagedList(week).flow

    override fun onCleared() {
        super.onCleared()
        actionCreator.onCleared()
    }

}

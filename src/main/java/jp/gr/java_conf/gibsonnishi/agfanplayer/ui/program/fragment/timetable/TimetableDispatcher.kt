/*
 * Relays OnAirIndex actions from the action creator to anyone collecting onOnAirIndex, through one
 * shared flow.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher

import kotlinx.coroutines.flow.asSharedFlow

class TimetableDispatcher : Dispatcher() {

    private val dispatcherOnAirIndex = dispatcherSharedFlow<TimetableAction.OnAirIndex>()
    val onOnAirIndex = dispatcherOnAirIndex.asSharedFlow()

    fun dispatch(action: TimetableAction.OnAirIndex) {
        // tryEmit does not suspend, so dispatch can be called outside a coroutine.
        dispatcherOnAirIndex.tryEmit(action)
    }

}

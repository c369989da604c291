/*
 * Declares the single timetable action, which carries the index of the program on air.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable

import jp.gr.java_conf.gibsonnishi.flux.Action

sealed class TimetableAction<T> : Action<T> {
    class OnAirIndex(override val data: Int) : TimetableAction<Int>()
}

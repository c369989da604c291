/*
 * Module class whose factory method returns a newly constructed TimetableDispatcher on every call,
 * with no caching.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable.TimetableDispatcher

@Module
class TimetableModule {
    fun provideTimetableDispatcher(): TimetableDispatcher {
        return TimetableDispatcher()
    }
}

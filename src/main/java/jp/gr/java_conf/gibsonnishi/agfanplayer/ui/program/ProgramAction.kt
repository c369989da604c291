/*
 * Declares the fixed set of typed actions that ProgramDispatcher routes, each carrying a single
 * payload value in data.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.TimerEntity
import jp.gr.java_conf.gibsonnishi.flux.Action

/**
 * Being sealed, every subtype lives in this file, so a when over ProgramAction can be exhaustive;
 * each subclass binds T to the type of its own data.
 */
sealed class ProgramAction<T> : Action<T> {
    class LoadDateString(override val data: String) : ProgramAction<String>()
    class EnableRegistrationButton(override val data: Boolean) : ProgramAction<Boolean>()
    class LoadTargetTime(override val data: String) : ProgramAction<String>()
    class LoadTimerEntity(override val data: TimerEntity) : ProgramAction<TimerEntity>()
    class Message(override val data: String) : ProgramAction<String>()
    class FatalErrorMessage(override val data: String) : ProgramAction<String>()
    class LoadTodayTab(override val data: Int) : ProgramAction<Int>()
    class ForceTodayTab(override val data: Int) : ProgramAction<Int>()
    class LoadState(override val data: Boolean) : ProgramAction<Boolean>()
}

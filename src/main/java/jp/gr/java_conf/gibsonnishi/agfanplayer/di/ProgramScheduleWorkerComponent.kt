/*
 * Dagger subcomponent that injects members into a ProgramScheduleWorker; its Factory creates one
 * subcomponent bound to the given worker instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.ProgramScheduleWorker

@Subcomponent
interface ProgramScheduleWorkerComponent : AndroidInjector<ProgramScheduleWorker> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<ProgramScheduleWorker>
}

/*
 * Dagger subcomponent that injects an AutoOffTimerWorker's members, and its Factory creates one
 * subcomponent per worker instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker

@Subcomponent
interface AutoOffTimerWorkerComponent: AndroidInjector<AutoOffTimerWorker> {

    @Subcomponent.Factory
    interface Factory: AndroidInjector.Factory<AutoOffTimerWorker> {}
}

/*
 * Dagger subcomponent that injects a NotificationSendWorker's members, and its Factory creates one
 * subcomponent per worker instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Subcomponent
import dagger.android.AndroidInjector
import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker

@Subcomponent
interface NotificationSendWorkerComponent: AndroidInjector<NotificationSendWorker> {

    @Subcomponent.Factory
    interface Factory: AndroidInjector.Factory<NotificationSendWorker> {}
}

/*
 * Declares a Dagger subcomponent whose factory builds an injector for a NotificationSendWorker
 * instance; inject fills its members, and the subcomponent carries no scope annotation.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.NotificationSendWorker;

@dagger.Module
public abstract class WorkerModule_BindNotificationSendWorker$ag_fan_player_3_2_0_6_release {

    @Subcomponent
    public interface NotificationSendWorkerSubcomponent extends AndroidInjector<NotificationSendWorker> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationSendWorker> {

        }
    }

}

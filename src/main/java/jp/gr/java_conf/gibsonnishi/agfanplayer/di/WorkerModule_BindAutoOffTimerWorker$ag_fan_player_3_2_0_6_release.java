/*
 * Declares a Dagger subcomponent and factory that build an injector for an AutoOffTimerWorker
 * instance; unlike the activity and fragment subcomponents, it carries no scope annotation.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import jp.gr.java_conf.gibsonnishi.agfanplayer.worker.AutoOffTimerWorker;

@dagger.Module
public abstract class WorkerModule_BindAutoOffTimerWorker$ag_fan_player_3_2_0_6_release {

    @Subcomponent
    public interface AutoOffTimerWorkerSubcomponent extends AndroidInjector<AutoOffTimerWorker> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoOffTimerWorker> {

        }

    }

}

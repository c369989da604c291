/*
 * The application object implements this so that DaggerWorker can inject workers.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.worker

import dagger.android.AndroidInjector

interface HasWorkerInjector {
    fun workerInjector(): AndroidInjector<Any>
}

/*
 * Runs Dagger Android injection before the base onCreate registers its lifecycle observer.
 */
package jp.gr.java_conf.gibsonnishi.flux.dagger.service

import dagger.android.AndroidInjection

abstract class DaggerFluxService : FluxService() {
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }
}

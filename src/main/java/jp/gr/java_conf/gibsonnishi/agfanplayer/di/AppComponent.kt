/*
 * Root singleton Dagger component that injects App and serves as the AndroidInjector for a
 * DaggerApplication, with AppModule as its module. application() must be called on the Builder
 * before build(), which throws if that bound instance is unset.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.agfanplayer.App

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent: AndroidInjector<DaggerApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }

    fun inject(app: App)
}

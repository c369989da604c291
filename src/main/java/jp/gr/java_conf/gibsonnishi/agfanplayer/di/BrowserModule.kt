/*
 * Supplies the browser screen's objects: a new BrowserDispatcher and a SystemUiController bound to
 * the BrowserActivity being injected. Neither binding is scoped, so each injection point gets its
 * own instance.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import dagger.Provides
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.browser.BrowserDispatcher
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.SystemUiController

@Module
class BrowserModule {
    @Provides
    fun provideSettingDispatcher(): BrowserDispatcher {
        return BrowserDispatcher()
    }

    @Provides
    fun provideSystemUiController(browserActivity: BrowserActivity): SystemUiController {
        return SystemUiController(browserActivity)
    }
}

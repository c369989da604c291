/*
 * Dagger module whose unscoped provider builds a fresh TermsOfUseDispatcher for each request, so
 * injection points share no state.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import dagger.Module
import dagger.Provides
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.termsofuse.TermsOfUseDispatcher

@Module
class TermsOfUseModule {
    @Provides
    fun provideTermsOfUseDispatcher(): TermsOfUseDispatcher {
        return TermsOfUseDispatcher()
    }
}

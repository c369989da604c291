/*
 * Provides the program screen's ad objects and a new ProgramDispatcher for each injection.
 * ProgramBanner is built from the ProgramActivity, while NativeVideoAd takes whatever Context the
 * graph binds. No binding is scoped, so each request builds a fresh ad object.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.di

import android.content.Context
import dagger.Module
import dagger.Provides
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeVideoAd
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.ProgramBanner
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramDispatcher

@Module
class ProgramModule {

    @Provides
    fun provideProgramBanner(activity: ProgramActivity): ProgramBanner {
        return ProgramBanner(activity, "YOUR_PROGRAM_BANNER_AD_UNIT_ID")
    }

    @Provides
    fun provideNativeVideoAd(context: Context): NativeVideoAd {
        return NativeVideoAd(context, "YOUR_NATIVE_VIDEO_AD_UNIT_ID")
    }

    @Provides
    fun provideProgramDispatcher(): ProgramDispatcher {
        return ProgramDispatcher()
    }
}

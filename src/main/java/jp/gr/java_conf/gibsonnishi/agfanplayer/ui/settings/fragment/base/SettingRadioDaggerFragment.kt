/*
 * Gives SettingRadioFragment subclasses field injection. Injection runs in onAttach, and the
 * injected dispatcher is exposed through HasAndroidInjector, so fragments nested in this one can
 * be injected through it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.base

import android.content.Context

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Adds Dagger injection to SettingRadioFragment.
 */
abstract class SettingRadioDaggerFragment(
    title: String,
    message: String
) : SettingRadioFragment(title, message), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so @Inject fields are set only from here on; reading
        // androidInjector earlier throws for the uninitialized lateinit.
        AndroidSupportInjection.inject(this)
    }
}

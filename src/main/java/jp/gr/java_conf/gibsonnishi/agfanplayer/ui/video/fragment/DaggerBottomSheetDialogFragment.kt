/*
 * Base bottom-sheet dialog fragment whose fields Dagger Android injects when it attaches; it hands
 * back its own injector so that fragments below it can be injected through it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class DaggerBottomSheetDialogFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    public override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are set before the base class or
        // subclasses use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}

/*
 * Property delegate that holds one value for the lifetime of a fragment's view. Once the fragment
 * is created, it follows each new view lifecycle owner. It forwards create, resume, pause and
 * destroy to a value that implements AutoClearedLifecycle, and clears the value when the view is
 * destroyed. Reads before any set, or after a clear, throw IllegalStateException.
 */
package jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragmentと合わせて使用するプロパティデリゲートです。
 * 値はFragmentのViewのライフサイクルがDestroyされるとクリアされます。
 * 重複利用はできません。
 * そのためメンバ変数ごとに別のAutoClearedValueを用意しましょう。
 */

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle owner gets its own observer, and a null owner is
                // skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifeCycleOwner ->
                    viewLifeCycleOwner?.lifecycle?.addObserver(object :
                        DefaultLifecycleObserver {
                        override fun onCreate(owner: LifecycleOwner) {
                            (_value as? AutoClearedLifecycle)?.onCreate()
                        }

                        override fun onDestroy(owner: LifecycleOwner) {
                            (_value as? AutoClearedLifecycle)?.onDestroy()
                            // The value is cleared only after its onDestroy callback, so the
                            // callback still reaches it.
                            _value = null
                        }

                        override fun onPause(owner: LifecycleOwner) {
                            (_value as? AutoClearedLifecycle)?.onPause()
                        }

                        override fun onResume(owner: LifecycleOwner) {
                            (_value as? AutoClearedLifecycle)?.onResume()
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

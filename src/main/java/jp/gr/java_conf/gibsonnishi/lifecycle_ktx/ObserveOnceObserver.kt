/*
 * On the first change, this observer unregisters itself and hands observing over to
 * observeNotNull, so later deliveries skip null values.
 */
package jp.gr.java_conf.gibsonnishi.lifecycle_ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver<T>(
    private val observe: (T) -> Unit,
    private val owner: LifecycleOwner,
    private val thisApply: LiveData<T>
) : Observer<T> {
    override fun onChanged(t: T) {
        thisApply.removeObserver(this)
        thisApply.observeNotNull(owner, observe)
    }
}

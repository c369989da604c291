package jp.gr.java_conf.gibsonnishi.lifecycle_ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this LiveData and passes only non-null values to [observe].
 *
 * @param owner        The LifecycleOwner which controls the observer
 * @param observe        The callback that will receive the non-null values
 * @return this LiveData
 */
fun <T> LiveData<T>.observeNotNull(
    owner: LifecycleOwner,
    observe: (T) -> Unit
): LiveData<T> {
    // Null values are dropped, so observe never receives null; this LiveData is returned for
    // chaining.
    this.observe(owner, Observer { it?.let(observe) })
    return this
}

/*
 * A lifecycle-aware service that is its own ViewModelStoreOwner, so ViewModelProvider can keep
 * view models for it. The store is built lazily on first access, once the application is attached.
 * An observer added in onCreate clears the store and drops it when the lifecycle reaches destroy.
 */
package jp.gr.java_conf.gibsonnishi.flux.dagger.service

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

abstract class FluxService : LifecycleService(), ViewModelStoreOwner {

    private var internalViewModelStore: ViewModelStore? = null
    private val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            calledWhenOnDestroy(owner)
        }

        // Unregisters itself so it runs once, then clears the store and nulls it; a later access
        // builds a new, empty store.
        fun calledWhenOnDestroy(source: LifecycleOwner) {
            source.lifecycle.removeObserver(this)
            viewModelStore.clear()
            internalViewModelStore?.clear()
            internalViewModelStore = null
        }
    }

    override val viewModelStore: ViewModelStore get() {
        // application is null until the service is attached, so an earlier request throws instead
        // of returning a store.
        if (application == null) {
            throw IllegalStateException(
                "Your service is not yet attached to the "
                        + "Application instance. You can't request ViewModel "
                        + "before onCreate call."
            )
        }
        return internalViewModelStore
            ?: ViewModelStore().also {
                internalViewModelStore = it
            }
    }

    override fun onCreate() {
        super.onCreate()
        lifecycle.addObserver(observer)
    }
}

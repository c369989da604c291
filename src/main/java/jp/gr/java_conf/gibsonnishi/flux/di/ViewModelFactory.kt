/*
 * Builds view models from a class-keyed map of providers and serves Stores for fragments,
 * activities and FluxServices. Each get wraps the owner's store in a ViewModelProvider using this
 * factory, so create runs only when that owner holds no instance of the class yet.
 */
package jp.gr.java_conf.gibsonnishi.flux.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import jp.gr.java_conf.gibsonnishi.flux.Store
import jp.gr.java_conf.gibsonnishi.flux.dagger.service.FluxService
import kotlin.reflect.KClass

class ViewModelFactory(
    private val creators: @JvmSuppressWildcards Map<Class<*>, Provider<ViewModel>>
) : StoreProvider {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) {
            // With no exact key, takes the first entry whose class is a subtype of the request:
            // asking for Store with only a MyStore key yields the MyStore provider; with several
            // matches, map order decides.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // Exceptions from the provider are rethrown unchecked; the cast to T is not checked here.
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    override fun <T : Store> get(fragment: Fragment, storeClass: KClass<T>): T {
        val provider = ViewModelProvider(fragment, this)
        return provider.get(storeClass.java)
    }

    override fun <T : Store> get(
        activity: FragmentActivity,
        storeClass: KClass<T>
    ): T {
        val provider = ViewModelProvider(activity, this)
        return provider.get(storeClass.java)
    }

    override fun <T : Store> get(
        service: FluxService,
        storeClass: KClass<T>
    ): T {
        val provider = ViewModelProvider(service, this)
        return provider.get(storeClass.java)
    }

}

/*
 * A ViewModelProvider.Factory that also fetches Stores for a fragment, an activity or a
 * FluxService, each held in that owner's ViewModelStore. The extra generic overloads look up any
 * ViewModel through this same factory, but only for fragments and activities.
 */
package jp.gr.java_conf.gibsonnishi.flux.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.Store
import jp.gr.java_conf.gibsonnishi.flux.dagger.service.FluxService
import kotlin.reflect.KClass

interface StoreProvider : ViewModelProvider.Factory {
    operator fun <T : Store> get(fragment: Fragment, storeClass: KClass<T>): T
    operator fun <T : Store> get(activity: FragmentActivity, storeClass: KClass<T>): T
    operator fun <T : Store> get(service: FluxService, storeClass: KClass<T>): T

    /**
     * The action creator and dispatcher types only name the store's parts; the store is fetched as
     * above.
     */
    fun <S : ViewModel, A : ActionCreator, D : Dispatcher> get(fragment: Fragment, storeClass: KClass<S>): S =
        ViewModelProvider(fragment, this)[storeClass.java]

    /**
     * A and D appear in no parameter, so they cannot be inferred and callers must give all three
     * type arguments.
     */
    fun <S : ViewModel, A : ActionCreator, D : Dispatcher> get(activity: FragmentActivity, storeClass: KClass<S>): S =
        ViewModelProvider(activity, this)[storeClass.java]
}

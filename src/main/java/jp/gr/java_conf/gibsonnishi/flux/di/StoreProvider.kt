package jp.gr.java_conf.gibsonnishi.flux.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jp.gr.java_conf.gibsonnishi.flux.dagger.service.FluxService
import kotlin.reflect.KClass

/**
 * Fetches a store from the owner's ViewModelStore, creating it through this factory when absent.
 */
interface StoreProvider : ViewModelProvider.Factory {
    fun get(fragment: Fragment, storeClass: KClass<out ViewModel>): ViewModel
    fun get(activity: FragmentActivity, storeClass: KClass<out ViewModel>): ViewModel
    fun get(service: FluxService, storeClass: KClass<out ViewModel>): ViewModel
}

/*
 * Shows the buffer settings as a radio list backed by a SettingStore looked up against the host
 * activity. The store is fetched in onCreateView before the base view is built, and onViewCreated
 * then binds the store's menu list and selected value to the adapter. A tap sends the chosen
 * entity to the store's action creator, and every preference change triggers a new list fetch,
 * which closes the loop back to the adapter.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingRadioEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.base.SettingRadioDaggerFragment
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.logger.Logger

class SettingBufferFragment private constructor(title: String, message: String) : SettingRadioDaggerFragment(title, message) {

    /**
     * No-argument constructor with an empty title and message, so the framework can re-create the
     * fragment even though the main constructor is private and only reached through newInstance.
     */
    constructor(): this("", "")

    @Inject
    lateinit var storeProvider: StoreProvider

    private lateinit var store: SettingStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        // Has to run before super.onCreateView and before any other use of store, because store is
        // lateinit and reading it earlier throws UninitializedPropertyAccessException.
        store = (storeProvider[activity, SettingStore::class] as SettingStore)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSettingItemClick(entity: SettingRadioEntity) {
        // The list is not refreshed here; the new state comes back through the statePreferenceMap
        // observer.
        store.actionCreator.changeRadioSetting(entity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.d("onViewCreated")
        // Each emitted menu list replaces the adapter's items, while the observer below only moves
        // the selection mark.
        store.stateBufferSizeMenu.observeLunchStarted(this) {
            adapter.submitList(it)
        }
        store.stateBufferNumberFlow.observeLunchStarted(this) {
            adapter.setSelect(it)
        }
        // Reload the list whenever the stored preferences change
        store.statePreferenceMap.observeLunchStarted(this) {
            store.actionCreator.fetchSettingBufferList()
        }
    }

    companion object {

        fun newInstance(title: String, message: String) = SettingBufferFragment(title, message)
    }
}

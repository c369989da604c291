/*
 * Shows the top-level settings menu as switch rows backed by the activity's SettingStore. The
 * store is looked up in onCreateView, and onViewCreated then binds its menu list to the adapter
 * and refetches the menu on each preference change. A tap is routed by item type: switch rows
 * update the store, and the other two types navigate by passing a tag to onShowActivity or
 * onChangeFragment.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.SettingStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.base.SettingSwitchDaggerFragment
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider

class TopSettingFragment(title: String) : SettingSwitchDaggerFragment(title) {

    /**
     * Public no-argument constructor with an empty title, so the framework can re-create the
     * fragment.
     */
    constructor(): this("")

    @Inject
    lateinit var storeProvider: StoreProvider

    private lateinit var store: SettingStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        // Must come before super.onCreateView, because the lateinit store is read later in
        // onViewCreated and on clicks.
        store = (storeProvider[activity, SettingStore::class] as SettingStore)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSettingItemClick(entity: SettingEntity) {
        // Matching is done on the id values, and an entity whose id fits none of the three
        // branches is ignored.
        when (entity.itemType.id) {
            SettingEntity.ItemType.SWITCH.id -> {
                store.actionCreator.changeSwitchSetting(entity)
            }
            SettingEntity.ItemType.REQUEST_ACTIVITY.id -> {
                // The activityTag may be null, matching the nullable parameter in
                // FragmentActionListener.
                onShowActivity(entity.activityTag)
            }
            SettingEntity.ItemType.REQUEST_FRAGMENT.id -> {
                onChangeFragment(entity.fragmentTag)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted list fully replaces the rows shown in the adapter.
        store.stateMenuList.observeLunchStarted(this) {
            adapter.submitList(it)
        }
        // Reload the menu whenever the stored preferences change
        store.statePreferenceMap.observeLunchStarted(this) {
            store.actionCreator.fetchMenuList()
        }
    }

    companion object {
        fun newInstance(title: String) = TopSettingFragment(title)
    }
}

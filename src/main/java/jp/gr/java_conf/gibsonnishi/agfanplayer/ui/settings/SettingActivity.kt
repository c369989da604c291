/*
 * Hosts the settings screen. It obtains SettingStore, applies the theme, sets the toolbar's back
 * arrow and title, and shows store messages over the root view. Requests from its child fragments
 * become actionCreator calls. The first fragment is requested by tag only on a fresh start.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityAdvancedSettingBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.FragmentActionListener
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.observeLunchResumed

/**
 * Hosts the settings fragments in R.id.setting_container; the fragments reach it through
 * FragmentActionListener.
 */
class SettingActivity : DaggerAppCompatActivity(), FragmentActionListener {

    @Inject
    lateinit var storeProvider: StoreProvider

    /**
     * Lazy, so the store is first requested in onCreate, after DaggerAppCompatActivity has
     * injected storeProvider; reading it any earlier would throw for the uninitialized lateinit.
     */
    private val store by lazy { storeProvider.get(this, SettingStore::class) }

    /**
     * The layout is inflated and set as content at the first use of binding, which in onCreate
     * comes after the setTheme call.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityAdvancedSettingBinding>(
            this,
            R.layout.activity_advanced_setting
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        store.actionCreator.setTheme(this)

        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // Routes the arrow through the back dispatcher, so any registered back callbacks run just
        // as for the system back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        store.eventShowMessage.observeLunchResumed(this) {
            store.actionCreator.showMessageView(binding.root, it)
        }
        // A restored activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            onChangeFragment("TopSettingFragment")
        }
    }

    /**
     * A null tag does nothing; a non-null one is passed along with the container id.
     */
    override fun onChangeFragment(tag: String?) {
        tag?.let { store.actionCreator.requestSettingFragment(R.id.setting_container, this, it) }
    }

    /**
     * A null tag is ignored here too.
     */
    override fun onShowActivity(tag: String?) {
        tag?.let { store.actionCreator.showRequestActivity(this, it) }
    }

    override fun onTitle(title: String) {
        binding.toolbar.title = title
    }
}

/*
 * Runs a theme picker screen with a list of themes, a message showing a theme name, and confirm
 * and cancel buttons. onCreate wires the list and buttons to the store's action creator,
 * subscribes to three store streams, then requests the name and the list. Tapping a theme previews
 * it: the old and new rows are redrawn and an animation runs. Confirm applies the cached
 * selection.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeComp
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityThemeBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.theme.ThemeAdapter
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.initOftenUseLinearLayout
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.observeLunchResumed
import jp.gr.java_conf.gibsonnishi.logger.Logger

class ThemeActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var storeProvider: StoreProvider
    private val adapter: ThemeAdapter = ThemeAdapter()
    /**
     * Resolved on first use inside onCreate, after super.onCreate, by which point
     * DaggerAppCompatActivity has injected storeProvider.
     */
    private val store: ThemeStore by lazy {
        storeProvider[this, ThemeStore::class]
    }
    /**
     * The layout is inflated and set as content view only on first access, which is the
     * recyclerView setup in onCreate.
     */
    private val binding: ActivityThemeBinding by lazy {
        DataBindingUtil.setContentView<ActivityThemeBinding>(
            this,
            R.layout.activity_theme
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.initOftenUseLinearLayout()
        binding.recyclerView.adapter = adapter
        // Taps do nothing while the store holds no cached selection, because selectedTheme is only
        // called with a cached ThemeComp to pass along.
        adapter.setOnItemClickListener { theme: ThemeEntity ->
            store.cacheSelectedTheme?.let {
                store.actionCreator.selectedTheme(theme, themeComp = it)
            }
        }


        store.selectedTheme.observeLunchResumed(this) { comp: ThemeComp ->
            Logger.d(comp.toString())
            store.actionCreator.setReplaceTheme(this@ThemeActivity, comp.newTheme.theme)
            adapter.setSelectedTheme(comp.newTheme.theme)
            // Theme ids are passed as adapter positions, so only the previously and newly selected
            // rows are rebound.
            adapter.notifyItemChanged(comp.oldTheme.id)
            adapter.notifyItemChanged(comp.newTheme.id)
            // Confirm is enabled only while isNotCurrent reports true for the current pick.
            binding.btnPositive.isEnabled = comp.isNotCurrent()
            store.actionCreator.themeTempChangeAnimation(this, comp, binding)
        }

        store.stateThemeList.observeLunchResumed(this) {
            adapter.setList(it)
        }

        store.stateThemeName.observeLunchResumed(this) {
            binding.message.text = it
        }

        binding.btnNegative.setOnClickListener { finish() }
        binding.btnPositive.setOnClickListener {
            // With no cached selection, confirm acts like cancel and just closes the screen.
            store.cacheSelectedTheme
                ?.let { comp: ThemeComp ->
                    store.actionCreator.updateTheme(
                        entity = comp.newTheme,
                        activity = this
                    )
                } ?: finish()
        }

        // Both requests are made after the observers are attached, and their results reach the
        // screen through those streams.
        store.actionCreator.fetchThemeName()
        store.actionCreator.fetchThemeList()
    }
}

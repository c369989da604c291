/*
 * Base screen for a settings page that lists entries through SettingAdapter, with its title kept
 * in the arguments Bundle. When the host implements FragmentActionListener, it receives the title
 * once the view is created and is the target of onChangeFragment and onShowActivity, which forward
 * a tag to it. With any other host, these calls do nothing. onCreateView inflates the layout, then
 * onViewCreated builds the adapter, attaches it to the RecyclerView and registers this fragment as
 * its click listener.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentAdvancedSettingBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.FragmentActionListener
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.setting.SettingAdapter
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared

/**
 * Fragmentのタイトルは Fragment.argumentsの"title.key"に格納する
 */
abstract class SettingSwitchFragment(title: String) : Fragment(),
    SettingAdapter.OnItemClickListener {

    companion object {
        private const val TITLE_KEY = "title.key"
    }

    /**
     * The title is stored in arguments rather than in a field; onViewCreated reads it back and
     * falls back to an empty title when it is missing.
     */
    init {
        arguments = Bundle().apply {
            putString(TITLE_KEY, title)
        }
    }

    private var binding: FragmentAdvancedSettingBinding by autoCleared()
    private var fragmentActionListener: FragmentActionListener? = null

    /**
     * This property can be read from outside but is only set in onViewCreated, so it must not be
     * read before the view exists.
     */
    var adapter by autoCleared<SettingAdapter>()
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FragmentActionListener) {
            fragmentActionListener = context
        }
    }

    /**
     * Forwards the tag unchanged to the host; nothing happens when onAttach found no listener.
     */
    fun onChangeFragment(tag: String) {
        fragmentActionListener?.onChangeFragment(tag)
    }

    fun onShowActivity(tag: String) {
        fragmentActionListener?.onShowActivity(tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_advanced_setting,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentActionListener?.onTitle(arguments?.getString(TITLE_KEY) ?: "")

        // A new adapter is made for each view; below, the qualified this selects this property
        // because the bare adapter inside with(recyclerView) means the RecyclerView's own.
        adapter = SettingAdapter()
        with(binding.recyclerView) {
            setHasFixedSize(true)
            itemAnimator = null // RecyclerViewのデフォルトのアニメーションは切っておく
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SettingSwitchFragment.adapter
        }
        // This must follow the assignment above; this fragment receives clicks as a
        // SettingAdapter.OnItemClickListener whose callback subclasses implement.
        adapter.setOnItemClickListener(this)
    }
}

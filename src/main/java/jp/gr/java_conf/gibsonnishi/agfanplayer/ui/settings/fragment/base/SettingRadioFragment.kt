/*
 * Base screen for a settings page that shows a title, an optional message and a list driven by
 * SettingRadioAdapter. The constructor stores the title and message in the arguments Bundle.
 * onAttach keeps the host as FragmentActionListener when it implements that interface.
 * onCreateView inflates the binding, then onViewCreated reads the arguments back, reports the
 * title to the host, shows or hides the message, builds the adapter, wires it into the
 * RecyclerView and registers this fragment for item clicks. Subclasses supply the click callback
 * and may use adapter only after onViewCreated has assigned it.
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
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentSettingRadioBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.FragmentActionListener
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.setting.SettingRadioAdapter
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared

/**
 * フラグメントのタイトル(メッセージ)はFragment.arguments
 * の"title.key"("message.key")に格納する
 */
abstract class SettingRadioFragment(title: String, message: String) : Fragment(),
    SettingRadioAdapter.OnItemClickListener {

    companion object {
        private const val TITLE_KEY = "title.key"
        private const val MESSAGE_KEY = "message.key"
    }

    /**
     * Title and message live in arguments rather than fields, and onViewCreated reads them back
     * from there; a missing bundle or key reads as an empty string.
     */
    init {
        arguments = Bundle().apply {
            putString(TITLE_KEY, title)
            putString(MESSAGE_KEY, message)
        }
    }

    private var binding: FragmentSettingRadioBinding by autoCleared()
    private var fragmentActionListener: FragmentActionListener? = null

    var adapter by autoCleared<SettingRadioAdapter>()
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Hosts that do not implement FragmentActionListener are allowed; every later call through
        // the listener is then skipped by the safe-call.
        if (context is FragmentActionListener) {
            fragmentActionListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_setting_radio,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentActionListener?.onTitle(arguments?.getString(TITLE_KEY) ?: "")

        val message = arguments?.getString(MESSAGE_KEY) ?: ""
        with(binding.message) {
            // An empty or missing message hides the text view with GONE so it takes no space; for
            // example, passing "" as the message leaves only the list on screen.
            visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
            text = message
        }

        // A fresh adapter is made each time the view is created, so nothing set on an earlier
        // adapter carries over.
        adapter = SettingRadioAdapter()
        with(binding.recyclerView) {
            setHasFixedSize(true)
            itemAnimator = null // RecyclerViewのデフォルトのアニメーションは切っておく
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside with(recyclerView) the bare name adapter
            // means the RecyclerView's own property.
            adapter = this@SettingRadioFragment.adapter
        }
        // This must come after the assignment above; it works because this class is a
        // SettingRadioAdapter.OnItemClickListener whose callback is left to subclasses.
        adapter.setOnItemClickListener(this)
    }
}

/*
 * Shows a non-cancelable full-screen bottom dialog that pages through startup information entries,
 * one web page per entry, with a tab strip and back, next and close buttons. onCreateDialog must
 * run first: it fetches the MainVideoStore and inflates the binding that onCreateView then fills
 * from the parcelable list in the arguments. Results posted by the child page fragments carry a
 * tab position, which picks the entry whose left or right action is sent to the store's action
 * creator. The store is told when the dialog is shown and closed, and every exit path, including
 * pausing, goes through safeDismiss.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import dagger.android.support.DaggerAppCompatDialogFragment

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.InformationDataSet
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.WebInformationDataItems
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogInformationPagerBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.setup.WebPagerItemAdapter
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.setup.WebPagerItems
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.getParcelableCompat
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.reduceDragSensitivity
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

class StartupInformationDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject
    lateinit var storeProvider: StoreProvider
    private lateinit var store: MainVideoStore

    private var binding by autoCleared<DialogInformationPagerBinding>()
    private var adapter by autoCleared<WebPagerItemAdapter>()
    private lateinit var informationDataItems: WebInformationDataItems

    /**
     * Returns the entry at the position, or null when the position is at or past the end. For
     * example, with 3 entries position 3 gives null, and the result listener then just dismisses.
     * A tab position of -1 is handled before this is called.
     */
    private fun getSafeInformationDataSet(itemPosition: Int): InformationDataSet? {
        return informationDataItems.items.let { items ->
            if (items.isNotEmpty() && items.size > itemPosition) {
                items[itemPosition]
            } else {
                null
            }
        }
    }

    /**
     * Back and next become squares whose side is the dialog_button_height dimension, and close
     * keeps that height but wraps its text width. The dimension is read again on each call, so a
     * configuration change picks up the value for the new configuration.
     */
    private fun windowLayout() {
        val buttonWidth = requireContext().resources.getDimensionPixelSize(R.dimen.dialog_button_height)

        binding.btnBack.apply {
            layoutParams = layoutParams.apply {
                width = buttonWidth
                height = buttonWidth
            }
        }
        binding.btnNext.apply {
            layoutParams = layoutParams.apply {
                width = buttonWidth
                height = buttonWidth
            }
        }
        binding.btnClose.apply {
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = buttonWidth
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        windowLayout()
    }

    /**
     * The store and the binding are set up here because onCreateDialog runs before onCreateView,
     * which relies on both. The layout is inflated without a parent and gets its layout params
     * from setContentView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        store = storeProvider[requireActivity(), MainVideoStore::class]

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_information_pager,
            null,
            false
        )

        val theme = requireActivity().theme
        binding.root.setBackgroundTintCompat(R.attr.backgroundColor, theme)
        binding.title.setBackgroundTintCompat(R.attr.colorPrimaryDark, theme)
        binding.buttonLayout.setBackgroundTintCompat(R.attr.backgroundColor, theme)

        val dialog = DialogScreenManager.fullscreenBottomDialog(requireActivity())
        dialog.setContentView(binding.root)
        // 16dp padding on the left, top and right and none at the bottom lets the full-size window
        // sit flush against the bottom edge.
        dialog.window
            ?.decorView
            ?.setPadding(requireContext().dp2PxInt(16f), requireContext().dp2PxInt(16f), requireContext().dp2PxInt(16f), requireContext().dp2PxInt(0f))
        dialog.window
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside touches do not close the dialog. It closes only through
        // safeDismiss: the close button, the child page results, or pausing.
        isCancelable = false

        // When the argument is missing, the error is logged and the dialog is dismissed. The early
        // return skips the adapter and listener setup below.
        try {
            informationDataItems = arguments?.getParcelableCompat(
                "entity.key",
                WebInformationDataItems::class.java
            )
                ?: throw IllegalArgumentException("informationDataItems is null")
        } catch (e: Exception) {
            Logger.fbE("<StartupInformationDialogFragment>.onCreateView", e)
            safeDismiss()
            return binding.root
        }

        if (informationDataItems.items.isEmpty()) {
            Logger.w("list is empty")
            safeDismiss()
            return binding.root
        }

        // Each entry becomes one page, in list order, carrying its title, URL and the two custom
        // button texts.
        adapter = WebPagerItems.with().apply {
            informationDataItems.items.forEach { set ->
                add(
                    set.title,
                    set.url,
                    set.customButtonLeftText,
                    set.customButtonRightText
                )
            }
        }
            .create()
            .let {
                WebPagerItemAdapter(this, it)
            }

        binding.viewpager.reduceDragSensitivity()
        binding.title.text = adapter.pageTitle(0)

        // INVISIBLE rather than GONE keeps the back button's space, so the other buttons do not
        // shift.
        binding.btnBack.visibility = View.INVISIBLE
        // On the first page, next shows only when there is more than one page, and close shows
        // only when there is exactly one. For example, with 3 entries next is visible and close is
        // gone.
        binding.btnNext.visibility = if (adapter.count > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnClose.visibility = if (adapter.count == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.viewpagerTab.setViewPager(
            viewPager = binding.viewpager,
            adapter = adapter,
            items = adapter.titleItems
        )
        // On each page change, next is shown everywhere except the last page, and close only on
        // it. For example, with 3 pages, selecting position 2 hides next and shows close.
        binding.viewpagerTab.setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.title.text = adapter.pageTitle(position)
                binding.btnNext.visibility = if (adapter.count - 1 != position) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.btnClose.visibility = if (position == adapter.count - 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (position == adapter.count - 1) {
                    Logger.d("end tab")
                }
            }
        })

        binding.btnClose.setOnClickListener {
            safeDismiss()
        }
        // Back stops at the first page, and next below stops at the last page (count - 1), so both
        // clicks do nothing at either end.
        binding.btnBack.setOnClickListener {
            (binding.viewpager.currentItem - 1)
                .let {
                    if (it >= 0) {
                        binding.viewpager.currentItem = it
                    }
                }
        }
        binding.btnNext.setOnClickListener {
            (binding.viewpager.currentItem + 1)
                .let {
                    if (adapter.count > it) {
                        binding.viewpager.currentItem = it
                    }
                }
        }

        // Child page fragments post their button result under this key, with the tab position they
        // belong to. -1 dismisses at once. Otherwise the left or right key picks which action id
        // goes to the store, and that side's dismiss flag decides whether the dialog then closes.
        // A position with no entry just dismisses, and a bundle with neither button key is
        // ignored.
        childFragmentManager.setFragmentResultListener(
            "WebPageFragment.request_code_key",
            this
        ) { key, bundle ->
            when (key) {
                "WebPageFragment.request_code_key" -> {
                    val tabPosition =
                        bundle.getInt("WebPageFragment.result_tab_position.key")
                    if (tabPosition == -1) {
                        safeDismiss()
                        return@setFragmentResultListener
                    }
                    if (bundle.containsKey("WebPageFragment.result_left_button.key")
                    ) {
                        // left button
                        Logger.d("")
                        getSafeInformationDataSet(tabPosition)
                            ?.let {
                                Logger.d("actionButtonLeft:${it.actionIdLeft}")
                                store.actionCreator.startupInformationAction(
                                    requireActivity(),
                                    it.actionIdLeft
                                )
                                if (it.clickLeftDismiss) {
                                    safeDismiss()
                                }
                            }
                            ?: safeDismiss()
                    } else if (bundle.containsKey("WebPageFragment.result_right_button.key")) {
                        // right button
                        Logger.d("")
                        getSafeInformationDataSet(tabPosition)
                            ?.let {
                                Logger.d("actionButtonRight:${it.actionIdRight}")
                                store.actionCreator.startupInformationAction(
                                    requireActivity(),
                                    it.actionIdRight
                                )
                                if (it.clickRightDismiss) {
                                    safeDismiss()
                                }
                            }
                            ?: safeDismiss()
                    }
                }
            }
        }

        windowLayout()

        // The show state carries this tag, and onDestroy reports the close state with the same
        // tag.
        store.actionCreator.dialogStateUpdate(DialogFragmentState.show("StartupInformationDialogFragment"))

        // The content is already set on the dialog in onCreateDialog, so the base implementation's
        // result is returned here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        store.actionCreator.dialogStateUpdate(DialogFragmentState.close("StartupInformationDialogFragment"))
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The pager's adapter is cleared before the view is torn down, so the pager no longer
        // references it once the view is gone.
        binding.viewpager.adapter = null
        super.onDestroyView()
    }

    /**
     * Leaving the screen dismisses the dialog, so it is not shown again when the screen comes
     * back.
     */
    override fun onPause() {
        safeDismiss()
        super.onPause()
    }

    /**
     * The page callback is removed first, so page changes during dismissal no longer update the
     * title or buttons. dismiss() is used while the fragment is resumed, and
     * dismissAllowingStateLoss otherwise, when state may already be saved.
     */
    fun safeDismiss() {
        binding.viewpagerTab.setOnPageChangeCallback(null)
        if (isResumed) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private fun newInstance(entities: WebInformationDataItems): StartupInformationDialogFragment =
            StartupInformationDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("entity.key", entities)
                }
            }

        /**
         * newInstance is private, so this is the way in: the items are stored under the same
         * "entity.key" that onCreateView reads, and the dialog is shown through safeSingleShow
         * with the class tag.
         */
        fun show(activity: FragmentActivity, webInformationDataItems: WebInformationDataItems) {
            newInstance(webInformationDataItems)
                .safeSingleShow(activity, "StartupInformationDialogFragment")
        }
    }
}

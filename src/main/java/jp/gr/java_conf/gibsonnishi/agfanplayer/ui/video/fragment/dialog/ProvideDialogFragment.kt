/*
 * Shows a bottom-sheet dialog with two radio options for the provide type and sends the choice to
 * MainVideoStore's action creator. onCreateDialog must run first: it fetches the store and
 * inflates the binding, and onCreateView then uses both to observe the stored type, preselect a
 * radio and attach the two buttons. onCreateView sets the store's dialog state to shown and
 * onDestroy sets it to closed, both under the same tag that show uses. Pausing or a configuration
 * change dismisses the dialog through safeDismiss.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogProvideSettingBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.DaggerBottomSheetDialogFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

class ProvideDialogFragment : DaggerBottomSheetDialogFragment() {
    @Inject
    lateinit var storeProvider: StoreProvider

    private var binding: DialogProvideSettingBinding by autoCleared()
    /**
     * Set in onCreateDialog and read by every later override, so any access before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var store: MainVideoStore

    companion object {
        private fun newInstance(): ProvideDialogFragment {
            return ProvideDialogFragment()
        }

        /**
         * The tag passed here matches the one sent with the show and close dialog states below.
         */
        fun show(activity: FragmentActivity) {
            newInstance().safeSingleShow(activity, "ProvideDialogFragment")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The sheet is closed rather than laid out again for the new configuration.
        safeDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept for onCreateView, the button handlers and onDestroy, which all go through its
        // action creator.
        store = storeProvider.get(requireActivity(), MainVideoStore::class)
        // Inflated with no parent because the dialog, not a fragment container, hosts the root
        // through setContentView below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_provide_setting,
            null,
            false
        )
        binding.root.setBackgroundTintCompat(
            color = R.attr.cardBackgroundColor,
            theme = requireActivity().theme
        )

        return DialogScreenManager.fullscreenBottomDialog(requireActivity()).apply {
            setContentView(binding.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored values map to radios: 1 checks low and 2 checks high, while any other value
        // leaves the current check as it is.
        store.stateSharedProvideType.observeLunchStarted(this) { type ->
            when (type) {
                1 -> binding.radioGroup.check(R.id.radio_low)
                2 -> binding.radioGroup.check(R.id.radio_high)
            }
        }
        binding.btnNegative.setOnClickListener {
            Logger.d("")
            safeDismiss()
        }
        binding.btnPositive.setOnClickListener {
            // This is the reverse mapping. With nothing checked the id is -1, which falls to else,
            // so the value sent is 1 (low).
            val type = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radio_low -> 1
                R.id.radio_high -> 2
                else -> 1
            }
            // The fragment itself is passed along, and this handler does not dismiss the dialog.
            store.actionCreator.updateProvideType(provideType = type, fragment = this)
        }
        // Sent each time the view is created, and paired with the close state that onDestroy
        // sends.
        store.actionCreator.dialogStateUpdate(DialogFragmentState.show("ProvideDialogFragment"))
        // The content is already set on the dialog in onCreateDialog, so the base result is
        // returned unchanged.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        store.actionCreator.dialogStateUpdate(DialogFragmentState.close("ProvideDialogFragment"))
        super.onDestroy()
    }

    override fun onPause() {
        safeDismiss()
        super.onPause()
    }

    /**
     * dismiss() commits a fragment transaction, which throws once state has been saved, so the
     * state-loss variant is used whenever the fragment is not resumed.
     */
    fun safeDismiss() {
        if (isResumed()) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }
}

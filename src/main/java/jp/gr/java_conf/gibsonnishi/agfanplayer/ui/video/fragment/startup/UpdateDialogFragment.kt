/*
 * Shows an update prompt that lets the user open the review screen, close the prompt, or skip the
 * given version, and reports the prompt's open and closed state to the MainVideoStore's action
 * creator. The dialog's content is built in onCreateDialog, and onCreateView then wires the three
 * buttons. That order matters because the store and the binding must be set before the buttons use
 * them. A version code of zero, or one missing from the arguments, closes the dialog at once
 * without reporting a show state. Pausing always closes it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogUpdateBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared

class UpdateDialogFragment : DaggerAppCompatDialogFragment() {
    private lateinit var store: MainVideoStore

    private var binding: DialogUpdateBinding by autoCleared()

    @Inject
    lateinit var storeProvider: StoreProvider
    @Inject
    lateinit var resourceProvider: ResourceProvider


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateView, onDestroy and every button handler read this store, so it must be assigned
        // here first.
        store = storeProvider.get(requireActivity(), MainVideoStore::class)
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.dialog_update, null, false)

        val view = binding.root
        view.setBackgroundTintCompat(R.attr.colorSurface, requireActivity().theme)
        return DialogScreenManager.fullscreenCenterDialog(requireActivity()).also {
            it.setContentView(binding.root)
            // Pads the window's decor view by 16 dp on each side, so the content stays clear of
            // the screen edges; at density 2 that is 32 px.
            it.window?.decorView?.let { view ->
                val padding = requireContext().dp2PxInt(16f)
                view.setPadding(padding, padding, padding, padding)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Missing arguments and a missing key both give 0L, which the when below treats as having
        // no version to offer.
        val versionCode = arguments?.getLong(VERSION_KEY) ?: 0L

        when (versionCode) {
            0L ->
                safeDismiss()
            else -> {
                binding.btnNegative.setOnClickListener {
                    safeDismiss()
                }

                binding.btnPositive.setOnClickListener {
                    store.actionCreator.showCustomerReviewActivity(requireActivity())
                    safeDismiss()
                }

                binding.btnSkip.setOnClickListener {
                    // Skip records this exact version code as ignored before closing.
                    store.actionCreator.updateVersionIgnore(versionCode)
                    safeDismiss()
                }

                // The show state is reported only for a real version, while onDestroy reports
                // close in every case.
                store.actionCreator.dialogStateUpdate(DialogFragmentState.show(TAG))
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDestroy() {
        store.actionCreator.dialogStateUpdate(DialogFragmentState.close(TAG))
        super.onDestroy()
    }

    override fun onPause() {
        // Any pause closes the dialog, so it does not survive leaving the screen.
        safeDismiss()
        super.onPause()
    }

    /**
     * dismiss() commits a transaction, which fails once state is saved, so the state-loss variant
     * is used whenever the fragment is not resumed.
     */
    fun safeDismiss() {
        if (isResumed) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "UpdateDialogFragment"
        private const val VERSION_KEY = "version.key"

        /**
         * Keeps the version in arguments so it survives recreation of the fragment; callers go
         * through show.
         */
        private fun newInstance(versionCode: Long): UpdateDialogFragment {
            return UpdateDialogFragment().apply {
                arguments = Bundle().also {
                    it.putLong(VERSION_KEY, versionCode)
                }
            }
        }

        fun show(activity: FragmentActivity, versionCode: Long) {
            // The same fixed TAG is used in the dialog state updates.
            newInstance(versionCode).safeSingleShow(activity, TAG)
        }
    }
}

/*
 * Shows a dialog saying no valid license was found, with the numeric license state appended as a
 * code. show() converts a NoLicensingState into its int value and stores it in the arguments;
 * onCreateView reads it back into the message. The positive button opens the partner screen
 * through the store's action creator and dismisses; the negative one only dismisses. Any
 * configuration change or pause dismisses the dialog, and show and close are reported to the
 * store.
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

import dagger.android.support.DaggerAppCompatDialogFragment

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogNotLicenseBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared

class NotLicenseDialogFragment : DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var storeProvider: StoreProvider
    private lateinit var store: MainVideoStore

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private var binding: DialogNotLicenseBinding by autoCleared()

    /**
     * The dialog does not relayout on rotation or resizing; it simply closes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        safeDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The store and binding must exist before onCreateView reads them, so both are set up
        // here.
        store = storeProvider.get(requireActivity(), MainVideoStore::class)
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(requireActivity()),
                R.layout.dialog_not_license,
                null, //ルートViewをインフレートしたくないのでnull
                false
        )

        binding.root.setBackgroundTintCompat(R.attr.userThemeRoundedBackgroundTintColor, requireActivity().theme)

        return DialogScreenManager.fullscreenCenterDialog(requireActivity()).apply {
            setContentView(binding.root)
            // Adds a 16dp inset on every side of the window's decor view, converted to pixels for
            // the current density.
            window?.decorView?.let {
                val padding = requireContext().dp2PxInt(16f)
                it.setPadding(padding, padding, padding, padding)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Falls back to NOT_LICENSE's value when the key is absent; e.g. a stored value of 3 makes
        // the message end with a new line reading code:3.
        val dialogContent = arguments?.getInt(STATE_KEY, LicenseManager.NoLicensingState.NOT_LICENSE.value)
        binding.message.text = getString(R.string.dialog_not_license_msg) + "\n" + "code:" + dialogContent

        binding.btnNegative.setOnClickListener {
            safeDismiss()
        }

        binding.btnPositive.setOnClickListener {
            // The partner screen is requested before dismissing, so the dialog's activity is still
            // available to pass in.
            store.actionCreator.showPartnerActivity(requireActivity())
            safeDismiss()
        }

        // ダイアログの表示状態をStoreへ通知
        store.actionCreator.dialogStateUpdate(DialogFragmentState.show("NotLicenseDialogFragment"))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // ダイアログの表示状態をStoreへ通知
        store.actionCreator.dialogStateUpdate(DialogFragmentState.close("NotLicenseDialogFragment"))
        super.onDestroy()
    }

    override fun onPause() {
        safeDismiss()
        super.onPause()
    }

    /**
     * Uses dismiss() only while resumed and dismissAllowingStateLoss() otherwise, since dismissing
     * after state is saved would throw.
     */
    fun safeDismiss() {
        if (isResumed) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "NotLicenseDialogFragment"

        /**
         * Bundle key shared by newInstance (writer) and onCreateView (reader).
         */
        private const val STATE_KEY = "state.key"

        private fun newInstance(state: Int): NotLicenseDialogFragment {
            val fragment = NotLicenseDialogFragment()
            val args = Bundle()
            args.putInt(STATE_KEY, state)
            fragment.arguments = args
            return fragment
        }

        /**
         * Only the enum's int value is stored, so the dialog shows the number rather than the
         * state name.
         */
        fun show(activity: FragmentActivity, state: LicenseManager.NoLicensingState) {
            newInstance(state.value).safeSingleShow(
                    activity = activity,
                    tag = TAG
            )
        }
    }
}

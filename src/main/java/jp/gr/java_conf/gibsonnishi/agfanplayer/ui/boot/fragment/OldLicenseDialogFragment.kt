/*
 * Shows a non-cancelable dialog with close, update and ignore buttons, and forwards each press to
 * the host activity when it implements OldLicenseButtonListener. onCreateDialog inflates the
 * binding and builds the centered dialog before onCreateView wires the buttons, so onCreateView
 * depends on that order. Ignore hides only its own button and leaves the dialog open, and that
 * button's visibility is restored through the saved bundle. The companion shows a new instance
 * under a fixed tag, which isShow looks up.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogOldLicenseBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.fragment_ktx.existByTag
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared

class OldLicenseDialogFragment : AppCompatDialogFragment() {

    interface OldLicenseButtonListener {
        fun onIgnore()
        fun onUpdate()
        fun onClose()
    }

    /**
     * Stays null when the host does not implement the interface; the buttons then only dismiss the
     * dialog.
     */
    private var listener: OldLicenseButtonListener? = null
    /**
     * Assigned in onCreateDialog and read by the click handlers and onSaveInstanceState.
     */
    private var binding: DialogOldLicenseBinding by autoCleared()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OldLicenseButtonListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent and no attach, because setContentView below adds the view to the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.dialog_old_license, null, false)
        return DialogScreenManager.fullscreenCenterDialog(requireActivity()).apply {
            setContentView(binding.root)
            window?.decorView?.let {
                val dp = requireContext().dp2PxInt(16f)
                it.setPadding(dp, dp, dp, dp)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside taps do not dismiss the dialog; only the close and update
        // buttons do.
        isCancelable = false
        binding.btnNegative.setOnClickListener {
            listener?.onClose()
            safeDismiss()
        }
        binding.btnPositive.setOnClickListener {
            listener?.onUpdate()
            safeDismiss()
        }
        // Ignore hides itself but keeps the dialog open, so the user can still choose update or
        // close.
        binding.btnIgnore.setOnClickListener {
            binding.btnIgnore.visibility = View.GONE
            listener?.onIgnore()
        }
        // No saved state means the button is visible; a saved false means it stays hidden after
        // recreation.
        binding.btnIgnore.visibility =
            savedInstanceState?.getBoolean("IGNORE.key", true)?.let { if (it) View.VISIBLE else View.GONE }
                ?: View.VISIBLE
        // Returns the superclass result; the dialog already got its content in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("IGNORE.key", binding.btnIgnore.visibility == View.VISIBLE)
        super.onSaveInstanceState(outState)
    }

    /**
     * Once the state may be saved, plain dismiss can throw, so the state-loss variant is used when
     * not resumed.
     */
    fun safeDismiss() {
        if (isResumed) dismiss() else dismissAllowingStateLoss()
    }

    companion object {
        private fun newInstance(): OldLicenseDialogFragment = OldLicenseDialogFragment()
        fun isShow(activity: FragmentActivity): Boolean = activity.supportFragmentManager.existByTag("OldLicenseDialogFragment")
        fun show(activity: FragmentActivity) = newInstance().safeSingleShow(activity, "OldLicenseDialogFragment")
    }
}

/*
 * Shows a full-screen, non-cancelable dialog after notification permission was refused, and
 * reports the outcome to the host activity. The host is the listener if it implements
 * NotificationsDeniedButtonListener. The negative button re-checks or requests POST_NOTIFICATIONS
 * on Android 13 and later. A grant reports granted and closes the dialog. A refusal reuses the
 * positive button's handler, reporting denied and closing.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogNotificationsDeniedBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared

class NotificationPermissionsDeniedDialogFragment : AppCompatDialogFragment() {

    private var listener: NotificationsDeniedButtonListener? = null

    private var binding: DialogNotificationsDeniedBinding by autoCleared(this)

    /**
     * Registered in a field initializer because launchers must be registered before the fragment
     * is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                listener?.onNotificationsGranted()
                safeDismiss()
            } else {
                // Reuses the positive button's listener so a refusal takes the same
                // denied-and-dismiss path as pressing that button.
                binding.btnPositive.callOnClick()
            }
        }

    private fun requestPermissions() {
        // Below API 33 this does nothing, so the dialog stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                listener?.onNotificationsGranted()
                safeDismiss()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null, so every callback
        // call is skipped.
        if (context is NotificationsDeniedButtonListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment creates its dialog before onCreateView runs, so binding is already set
        // when onCreateView attaches the click listeners.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.dialog_notifications_denied, null, false)
        return DialogScreenManager.fullscreenCenterDialog(requireActivity()).apply {
            setContentView(binding.root)
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = false
        binding.btnNegative.setOnClickListener {
            requestPermissions()
        }
        binding.btnPositive.setOnClickListener {
            listener?.onNotificationsDenied()
            safeDismiss()
        }
        // The default returns no view, so the dialog's own content view set above is what shows.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    interface NotificationsDeniedButtonListener {
        fun onNotificationsGranted()
        fun onNotificationsDenied()
    }

    fun safeDismiss() {
        // dismiss throws once state is saved, for example if the permission result arrives before
        // resume. Otherwise the state-loss variant is used.
        if (isResumed) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private fun newInstance(): NotificationPermissionsDeniedDialogFragment {
            return NotificationPermissionsDeniedDialogFragment()
        }

        fun show(activity: FragmentActivity) {
            newInstance().safeSingleShow(activity, "NotificationPermissionsDeniedDialogFragment")
        }
    }
}

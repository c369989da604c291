/*
 * Shows a non-cancelable AlertDialog explaining why a permission is needed, and reports the button
 * the user pressed back through the fragment result API. The companion show functions put the
 * title, message and button labels into the fragment arguments, register a listener for
 * "request_code_key" on the activity's support fragment manager, and then display the fragment.
 * onCreateDialog later reads those arguments. Each button posts a bundle, and the key in that
 * bundle tells the listener whether to call onRequest or onCancel.
 */
package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import jp.gr.java_conf.gibsonnishi.agfanplayer.R

class PermissionRationaleDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A null or empty argument falls back to the string resource, so the "" values passed by
        // the short show overload produce the default title and button labels.
        val message = if (arguments?.getString("message_key").isNullOrEmpty()) getString(R.string.permission_denied_message)
        else arguments?.getString("message_key")!!

        val dialogTitle = if (arguments?.getString("title_key").isNullOrEmpty()) getString(R.string.permissions_needed_title)
        else arguments?.getString("title_key")!!
        val positive = if (arguments?.getString("positive_key").isNullOrEmpty()) getString(R.string.btn_permissions)
        else arguments?.getString("positive_key")!!
        val negative = if (arguments?.getString("negative_key").isNullOrEmpty()) getString(R.string.btn_close)
        else arguments?.getString("negative_key")!!

        val builder = AlertDialog.Builder(
            requireActivity(),
            R.style.RuntimePermission_AlertDialogStyle
        )
        builder.setTitle(dialogTitle)
        builder.setMessage(message)
        // Both buttons post under the same request key. The listener tells them apart only by
        // which key the bundle contains, not by the Boolean stored in it.
        builder.setPositiveButton(positive) { _, _ ->
            setFragmentResult(
                "request_code_key",
                bundleOf("result_permission.key" to true)
            )
        }
        builder.setNegativeButton(negative) { _, _ ->
            setFragmentResult(
                "request_code_key",
                bundleOf("result_cancel.key" to false)
            )
        }
        // With back press and outside taps disabled, the user can close the dialog only with a
        // button, and each button posts a result.
        isCancelable = false
        return builder.create()
    }

    companion object {

        /**
         * Private, so every instance is built through show, which registers the result listener
         * first.
         */
        private fun newInstance(
            title: String,
            message: String,
            positive: String,
            negative: String
        ): PermissionRationaleDialogFragment {
            val frag = PermissionRationaleDialogFragment()
            val args = Bundle()
            args.putString("title_key", title)
            args.putString("message_key", message)
            args.putString("positive_key", positive)
            args.putString("negative_key", negative)
            frag.arguments = args
            return frag
        }

        fun show(
            activity: FragmentActivity,
            @StringRes messageRes: Int,
            onRequest: () -> Unit,
            onCancel: () -> Unit
        ) {
            return show(
                activity,
                "",
                activity.getString(messageRes),
                "",
                "",
                onRequest,
                onCancel
            )
        }

        fun show(
            activity: FragmentActivity,
            title: String,
            message: String,
            positive: String,
            negative: String,
            onRequest: () -> Unit,
            onCancel: () -> Unit
        ) {
            val fragment = newInstance(title, message, positive, negative)

            // The activity as lifecycle owner keeps the listener alive only while the activity is.
            // A later registration under the same key replaces this one, so only the callbacks
            // from the most recent show call run.
            activity.supportFragmentManager.setFragmentResultListener(
                "request_code_key",
                activity
            ) { key, result ->
                if (key == "request_code_key") {
                    if (result.containsKey("result_permission.key")) onRequest()
                    else if (result.containsKey("result_cancel.key")) onCancel()
                }
            }

            fragment.safeSingleShow(activity, "PermissionRationaleDialogFragment")
        }
    }
}

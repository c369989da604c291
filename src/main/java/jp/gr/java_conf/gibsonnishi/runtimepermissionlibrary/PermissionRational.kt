package jp.gr.java_conf.gibsonnishi.runtimepermissionlibrary

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * The constructor is internal, so only this module can create an instance; all four strings are
 * private.
 */
data class PermissionRationale internal constructor(private val title: String, private val message: String, private val positive: String, private val negative: String) {

    /**
     * Shows the rationale dialog; context must be a FragmentActivity. The positive button calls
     * onResult(true), the negative one hands onSettings to onDenied.
     */
    fun showAlert(context: Context, onSettings: () -> Unit, onDenied: (() -> Unit) -> Unit, onResult: (Boolean) -> Unit) {
        PermissionRationaleDialogFragment.show(context as FragmentActivity, title, message, positive, negative,
            { onResult(true) }, { onDenied(onSettings) })
    }

    companion object {
        class Builder

        /**
         * Empty strings make the dialog use its default texts.
         */
        val Empty = PermissionRationale("", "", "", "")
    }

}

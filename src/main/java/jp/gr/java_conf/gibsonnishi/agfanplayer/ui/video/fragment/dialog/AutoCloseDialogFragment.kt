/*
 * Shows a dialog with two buttons and a countdown message, and finishes the hosting activity when
 * the countdown ends unless a button is pressed first. The dialog works through the MainVideoStore
 * it shares with the activity. The negative button and the end of the countdown both call
 * finishActivity, and the positive button calls fetchLoadDrawerList. Show and close states are
 * reported at creation and destruction. onCreateDialog must run before onCreateView because it
 * sets up the binding and store that onCreateView uses, and every exit path goes through
 * safeDismiss.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogAutoCloseBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.IntervalTimer
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

class AutoCloseDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject
    lateinit var storeProvider: StoreProvider
    @Inject
    lateinit var timer: IntervalTimer
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Assigned in onCreateDialog from the provider keyed by the activity, so the buttons, timer
     * callbacks and lifecycle hooks all send actions to the store the hosting activity uses.
     */
    private lateinit var store: MainVideoStore

    private var binding by autoCleared<DialogAutoCloseBinding>()

    /**
     * The binding is inflated here rather than in onCreateView because the dialog's content needs
     * it. DialogFragment calls onCreateDialog before onCreateView, so the binding is already set
     * when onCreateView reads it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // Activityと同じStoreを使う
        store = storeProvider.get(activity, MainVideoStore::class)

        val inflater = LayoutInflater.from(requireActivity())
        // There is no parent and attachToRoot is false, since the view is handed to the dialog
        // through setContentView.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_auto_close, null, false)

        val root = binding.root
        val theme = requireActivity().theme
        root.setBackgroundTintCompat(R.attr.dialog_background, theme)

        val dialog = DialogScreenManager.fullscreenCenterDialog(requireActivity())
                .apply {
                    setContentView(binding.root)
                    // 16 dp is converted to pixels for the current density, for example 32 px at a
                    // density of 2.
                    window?.decorView?.setPadding(requireContext().dp2PxInt(16f))
                }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.apply {
            // The starting text uses 10, matching the count passed to the timer below, so the
            // message is filled in before the first tick arrives.
            message.text = resourceProvider.getString(R.string.auto_close_dialog_message, 10L)
            btnNegative.setOnClickListener {
                Logger.d("")
                store.actionCreator.finishActivity()
                safeDismiss()
            }
            btnPositive.setOnClickListener {
                Logger.d("")
                store.actionCreator.fetchLoadDrawerList()
                safeDismiss()
            }
        }

        // timerを始める
        launchBy(lifecycleScope,
            onError = { Logger.e(it) },
            action = {
                timer.countDown(1000L,
                    10L,
                    {
                        // Each tick replaces the message with the value the timer passes in. The
                        // final callback below closes the activity in the same way as the negative
                        // button.
                        binding.message.text = resourceProvider.getString(R.string.auto_close_dialog_message, it)
                    },
                    {
                        store.actionCreator.finishActivity()
                        safeDismiss()
                    })
            })

        // Reports the dialog as shown under this tag. onDestroy sends the matching close with the
        // same string.
        store.actionCreator.dialogStateUpdate(DialogFragmentState.show("AutoCloseDialogFragment"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        store.actionCreator.dialogStateUpdate(DialogFragmentState.close("AutoCloseDialogFragment"))
        super.onDestroy()
    }

    /**
     * Dismissing on pause keeps the dialog and its countdown from outliving the foreground screen.
     */
    override fun onPause() {
        safeDismiss()
        super.onPause()
    }

    /**
     * dismiss() commits a fragment transaction, which throws once state has been saved. When the
     * fragment is not resumed, dismissAllowingStateLoss is used instead, so calls from the timer
     * or from onPause do not crash.
     */
    fun safeDismiss() {
        if (isResumed) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private fun newInstance() = AutoCloseDialogFragment()

        fun show(activity: FragmentActivity) {
            newInstance().safeSingleShow(activity, "AutoCloseDialogFragment")
        }
    }
}

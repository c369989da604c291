/*
 * Shows a full-screen bottom-sheet dialog that asks whether to cancel the auto-off timer.
 * onCreateDialog resolves a fragment-scoped TimerStore and the activity-scoped MainVideoStore and
 * inflates the binding; onCreateView relies on those being set. The positive button asks
 * TimerStore to cancel. Its result, arriving on eventCancelledAutoOff, triggers a drawer-list
 * reload in the parent store when true and dismisses the dialog in every case. Show and close are
 * reported to the parent store under FRAGMENT_NAME.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff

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
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogCancelAutoOffTimerBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared

class AutoOffTimerCancelDialogFragment : DaggerAppCompatDialogFragment() {
    private lateinit var store: TimerStore

    private lateinit var parentStore: MainVideoStore

    private var binding by autoCleared<DialogCancelAutoOffTimerBinding>()

    @Inject
    lateinit var storeProvider: StoreProvider

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The TimerStore is obtained for this fragment, while MainVideoStore is obtained for the
        // activity, so dialog state and reload requests reach the activity's store.
        store = storeProvider.get(this, TimerStore::class)
        parentStore = storeProvider.get(requireActivity(), MainVideoStore::class)

        binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.dialog_cancel_auto_off_timer, null, false)

        // The tint is resolved from the theme's colorOnSurface attribute rather than a fixed
        // color.
        binding.root.setBackgroundTintCompat(R.attr.colorOnSurface, requireActivity().theme)

        // The content view is set on the dialog here, so the view returned from onCreateView adds
        // no layout of its own.
        return requireActivity().run {
            DialogScreenManager.fullscreenBottomDialog(this).apply {
                setContentView(binding.root)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The callback gets a Boolean. Only true reloads the drawer list, but the dialog closes
        // either way.
        observeLunchStarted(store.eventCancelledAutoOff, this) {
            if (it) {
                parentStore.actionCreator.fetchLoadDrawerList()
            }
            safeDismiss()
        }
        binding.btnNegative.setOnClickListener {
            safeDismiss()
        }
        binding.btnPositive.setOnClickListener {
            // Disabled before calling cancel so that repeated taps cannot send more requests while
            // one is pending.
            binding.btnPositive.isEnabled = false
            store.actionCreator.cancel()
        }
        // Paired with the close update in onDestroy.
        parentStore.actionCreator.dialogStateUpdate(DialogFragmentState.show(FRAGMENT_NAME))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        parentStore.actionCreator.dialogStateUpdate(DialogFragmentState.close(FRAGMENT_NAME))
        super.onDestroy()
    }

    /**
     * The dialog does not survive pausing or a configuration change; it closes rather than being
     * restored.
     */
    override fun onPause() {
        safeDismiss()
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        safeDismiss()
    }

    /**
     * dismiss() commits a fragment transaction and fails if state has already been saved. When the
     * fragment is not resumed, the state-loss variant is used instead.
     */
    fun safeDismiss() {
        if (isResumed) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val FRAGMENT_NAME = "AutoOffTimerCancelDialogFragment"

        private fun newInstance(): AutoOffTimerCancelDialogFragment {
            return AutoOffTimerCancelDialogFragment()
        }

        /**
         * FRAGMENT_NAME serves both as the show tag and as the name in the dialog-state updates.
         */
        fun show(activity: FragmentActivity) {
            newInstance().safeSingleShow(activity, FRAGMENT_NAME)
        }
    }
}

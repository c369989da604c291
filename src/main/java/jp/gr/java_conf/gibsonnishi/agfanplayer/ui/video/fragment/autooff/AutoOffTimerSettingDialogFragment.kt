/*
 * Shows a full-screen bottom dialog where the user sets an auto-off timer, either from a typed
 * time or from the schedule, with a checkbox to request notification. onCreateDialog fetches
 * TimerStore with this fragment as owner and MainVideoStore with the activity, then inflates the
 * binding. onCreateView must run after it, since it reads both stores and the binding to wire
 * store observers and view listeners. A result message is forwarded to the parent store and closes
 * the dialog. Open and close are reported to the parent store under the class simple name, and any
 * configuration change or pause dismisses the dialog.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.autooff

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.MessageEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogAutoOffTimerBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared

class AutoOffTimerSettingDialogFragment : DaggerAppCompatDialogFragment() {

    @Inject
    lateinit var storeProvider: StoreProvider

    private var binding by autoCleared<DialogAutoOffTimerBinding>()
    private lateinit var store: TimerStore
    private lateinit var parentStore: MainVideoStore

    /**
     * Any configuration change, such as rotation, closes the dialog instead of keeping it open.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        safeDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        store = storeProvider.get(this, TimerStore::class)
        parentStore = storeProvider.get(requireActivity(), MainVideoStore::class)

        // No parent is given because the root becomes the dialog's content view below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_auto_off_timer,
            null,
            false
        )

        binding.root.setBackgroundTintCompat(R.attr.backgroundColor, requireActivity().theme)

        return DialogScreenManager.fullscreenBottomDialog(requireActivity()).apply {
            setContentView(binding.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The checkbox follows the store's notify state, so it is restored from the store rather
        // than kept by the view.
        store.stateCheckNotifyDialog.observeLunchStarted(this) {
            binding.checkBoxTimer.isChecked = it
        }

        // A result message is shown through the parent store and the drawer list is fetched again
        // before the dialog closes.
        store.eventResultMessage.observeLunchStarted(this) {
            parentStore.actionCreator.showMessage(
                MessageEntity.low(it)
            )
            parentStore.actionCreator.fetchLoadDrawerList()
            safeDismiss()
        }

        // While progress is true the positive button is disabled and the loading layout is shown.
        // In portrait the button is also made INVISIBLE, which keeps its space; in landscape it
        // stays visible.
        store.stateCalcProgress.observeLunchStarted(this) {
            val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            if (isPortrait) {
                binding.btnPositive.visibility = if (it) View.INVISIBLE else View.VISIBLE
            } else {
                binding.btnPositive.visibility = View.VISIBLE
            }
            binding.btnPositive.isEnabled = it.not()
            binding.loadingLayout.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.btnNegative.setOnClickListener {
            safeDismiss()
        }

        // Time mode passes the raw field text unparsed; schedule mode needs only the notify flag.
        // Any other checked id, including none, does nothing.
        binding.btnPositive.setOnClickListener {
            val isNotify = binding.checkBoxTimer.isChecked
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioButtonTime -> {
                    store.actionCreator.fetchDesignatedAutoOffTime(
                        binding.timeEdit.text.toString(),
                        isNotify
                    )
                }
                R.id.radioButtonSchedule -> {
                    store.actionCreator.fetchScheduleAutoOffTime(isNotify)
                }
            }
        }

        // Choosing schedule always enables the button. Choosing time disables it only when the
        // field is empty; with text present the button keeps its current state.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioButtonSchedule) {
                binding.btnPositive.isEnabled = true
            } else if (binding.timeEdit.text?.isEmpty() == true) {
                binding.btnPositive.isEnabled = false
            }
        }

        // Places the caret after any text already in the field.
        binding.timeEdit.setSelection(binding.timeEdit.length())
        binding.timeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // In time mode the button is enabled only while the field holds text.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.radioGroup.checkedRadioButtonId == R.id.radioButtonTime) {
                    binding.btnPositive.isEnabled = text != null && text.isNotEmpty()
                } else {
                    binding.btnPositive.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The same simple-name key is sent again with close in onDestroy.
        parentStore.actionCreator.dialogStateUpdate(
            DialogFragmentState.show(AutoOffTimerSettingDialogFragment::class.java.simpleName)
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        parentStore.actionCreator.dialogStateUpdate(
            DialogFragmentState.close(AutoOffTimerSettingDialogFragment::class.java.simpleName)
        )
        super.onDestroy()
    }

    /**
     * Leaving the screen closes the dialog rather than leaving it open in the background.
     */
    override fun onPause() {
        safeDismiss()
        super.onPause()
    }

    /**
     * Progress is dismissed in the store first. When the fragment is not resumed, as on the
     * onPause path, dismissAllowingStateLoss is used instead of dismiss().
     */
    fun safeDismiss() {
        store.actionCreator.dismissProgress()
        if (isResumed) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private fun newInstance(): AutoOffTimerSettingDialogFragment {
            return AutoOffTimerSettingDialogFragment()
        }

        fun show(activity: FragmentActivity) {
            val timerSettingDialogFragment =
                newInstance()
            // This tag matches the key used in the dialog state updates.
            val tag = AutoOffTimerSettingDialogFragment::class.java.simpleName
            timerSettingDialogFragment.safeSingleShow(activity, tag)
        }
    }
}

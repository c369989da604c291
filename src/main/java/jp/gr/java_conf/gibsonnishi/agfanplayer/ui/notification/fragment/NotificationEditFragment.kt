/*
 * Shows an editing dialog for one saved notification schedule, chosen by an id passed in the
 * fragment arguments. A fragment-owned NotificationEditStore loads the schedule and publishes the
 * checkbox values, time text, message, target time and button state that this view observes.
 * Typing in the time field asks that store to recompute the target time. Both buttons end with the
 * store's dismiss action, whose dismiss event asks the activity-owned ProgramNotificationStore to
 * remove the fragment; the update button first sends the checkbox and time values to that activity
 * store.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentNotificationRegistrationBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.notification.ProgramNotificationStore
import jp.gr.java_conf.gibsonnishi.android_view_ktx.hideKeyboard
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

class NotificationEditFragment : DaggerFragment() {
    private var binding by autoCleared<FragmentNotificationRegistrationBinding>()

    @Inject
    lateinit var storeProvider: StoreProvider

    private lateinit var store: NotificationEditStore
    private lateinit var activityStore: ProgramNotificationStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The edit store is requested with this fragment as owner, the notification store with the
        // activity; both must be set here before onViewCreated observes them.
        store = storeProvider.get(this, NotificationEditStore::class)
        activityStore = storeProvider.get(requireActivity(), ProgramNotificationStore::class)
        binding = DataBindingUtil.inflate<FragmentNotificationRegistrationBinding>(
                LayoutInflater.from(requireActivity()),
                R.layout.fragment_notification_registration,
                null,
                false).apply {
            // Returning true consumes every touch on the dialog root, so touches do not reach
            // views beneath it; performClick keeps the click reported to the system.
            root.setOnTouchListener { v, event ->
                run {
                    v.onTouchEvent(event)
                    v.performClick()
                    true
                }
            }
            dialogBackground.setBackgroundTintCompat(R.attr.colorScheduleRegistrationBack, requireActivity().theme)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle throws NullPointerException and an id of -1 throws
        // IllegalArgumentException from require.
        val id = arguments?.apply {
            require(getLong(ARG_ID_KEY) != -1L) { "illegal id = -1" }
        }?.getLong(ARG_ID_KEY) ?: throw NullPointerException("id is null")
        binding.title.text = getString(R.string.dialog_title_notification_edit)

        store.stateEnableRegistrationButton.observeLunchStarted(this) {
            binding.buttonRegistration.isEnabled = it
        }

        store.stateScheduleEntity.observeLunchStarted(this) {
            binding.checkboxShowDialog.isChecked = it.dialog
            binding.checkboxTone.isChecked = it.tone
            binding.checkboxRepeat.isChecked = it.repeat
        }

        store.stateEditTime.observeLunchStarted(this) {
            binding.timeEdit.setText(it)
            // The cursor moves to the end of the new text, e.g. after "12:30" the selection is 5.
            binding.timeEdit.setSelection(it.length)
        }

        store.stateEntityMessage.observeLunchStarted(this) {
            binding.programName.text = it
        }

        store.eventTargetTime.observeLunchStarted(this) {
            binding.targetTime.text = it.ifEmpty { "" }
        }

        store.eventDismiss.observeLunchStarted(this) {
            // Closing is delegated to the activity store, so this fragment never removes itself.
            activityStore.actionCreator.dismissNotificationEditFragment(requireActivity())
        }

        binding.buttonClose.setOnClickListener {
            hideSoftKeyboard()
            store.actionCreator.dismiss()
        }
        binding.buttonRegistration.setText(R.string.dialog_button_update)
        binding.buttonRegistration.setOnClickListener {
            // The update is sent only when the time field has text and the store already holds a
            // cached entity; in every case the keyboard is hidden and the dialog dismissed.
            if (!binding.timeEdit.text.isNullOrEmpty()) {
                // Activity に送信イベント dialog, tone, repeat
                store.cacheScheduleEntity?.let { entity ->
                    activityStore.actionCreator.registrationUpdateSchedule(
                            entity,
                            binding.checkboxShowDialog.isChecked,
                            binding.checkboxTone.isChecked,
                            binding.checkboxRepeat.isChecked,
                            binding.timeEdit.text.toString())
                }
            }
            hideSoftKeyboard()
            store.actionCreator.dismiss()
        }
        binding.timeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires on each change, including the setText from stateEditTime, and does nothing
            // until the store has cached an entity.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    store.cacheScheduleEntity?.let { entity ->
                        Logger.d("cacheScheduleEntity")
                        store.actionCreator.fetchTargetTime(entity, it.toString())
                    }
                }
            }
        })
        // The schedule is fetched only on first creation; after recreation the view relies on the
        // store's existing state instead of reloading it.
        if (savedInstanceState == null) {
            store.actionCreator.fetchNotificationSchedule(id)
        }
    }

    private fun hideSoftKeyboard() {
        binding.timeEdit.hideKeyboard()
    }


    companion object {
        private const val ARG_ID_KEY = "id.key"

        /**
         * The id stored here under ARG_ID_KEY is the one onViewCreated reads back and validates.
         */
        fun newInstance(id: Long) = NotificationEditFragment().apply {
            arguments = Bundle().apply { putLong(ARG_ID_KEY, id) }
        }
    }
}

/*
 * Shows a registration panel where the user picks how many minutes before a program to be
 * notified, then registers that schedule through the activity-scoped ProgramStore. newInstance
 * packs the program and week index into arguments, and onViewCreated reads them, wires the store
 * observers, button handlers and text watcher, and finally asks the store for the timer entity.
 * Margin edits re-request the target time from the store's cached timer entity, and Register sends
 * that entity with the checkbox choices. The host activity must implement OnShownListener, which
 * is told when the panel is shown and when the fragment is destroyed.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment

import android.content.Context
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
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentNotificationRegistrationBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.getParcelableCompat
import jp.gr.java_conf.gibsonnishi.android_view_ktx.hideKeyboard
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setDisableBackViewTouch
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

class NotificationRegistrationFragment : DaggerFragment() {

    /**
     * Looked up in onCreateView with the activity as key, so it is only usable after the view is
     * created.
     */
    private lateinit var store: ProgramStore
    @Inject lateinit var storeProvider: StoreProvider
    private var onShownListener: OnShownListener? = null
    /**
     * Assigned in onCreateView; every observer and listener below reads it, so they must only fire
     * while the view exists.
     */
    private var binding: FragmentNotificationRegistrationBinding by autoCleared()

    interface OnShownListener {
        fun onShowRegistration()
        fun onDismissRegistration()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement OnShownListener fails immediately with
        // UnsupportedOperationException.
        if (context is OnShownListener) {
            onShownListener = context
            Logger.d("onAttach:" + this)
        } else {
            throw UnsupportedOperationException("Listener is not Implementation.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        store = storeProvider[requireActivity(), ProgramStore::class]
        // Inflated with no parent and not attached; the returned root becomes the fragment's view.
        binding = DataBindingUtil.inflate<FragmentNotificationRegistrationBinding>(LayoutInflater.from(requireActivity()), R.layout.fragment_notification_registration, null, false)
        binding.root.setDisableBackViewTouch()
        binding.dialogBackground.setBackgroundTintCompat(R.attr.colorScheduleRegistrationBack, requireActivity().theme)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with onShowRegistration in onViewCreated, but it is sent on fragment destruction
        // rather than when the view goes away.
        onShownListener?.onDismissRegistration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing entity throws at the end of the let block, and a missing arguments bundle
        // throws for the week index. If the bundle exists but lacks "week.key", getInt yields 0.
        val entity = arguments?.getParcelableCompat("entity.key", DailyProgramEntity::class.java)
        entity?.let {
            val weekIndex = arguments?.let {
                it.getInt("week.key")
            } ?: throw NullPointerException("week index is null!!")
            Logger.d("entity:${entity}, weekIndex:${weekIndex}")

            onShownListener?.onShowRegistration()


            store.stateEnableRegistrationButton.observeLunchStarted(this) {
                binding.buttonRegistration.isEnabled = it
            }
            store.eventTargetTime.observeLunchStarted(this) {
                binding.targetTime.text = if (it.isEmpty()) "" else it
            }
            store.stateTimerEntity.observeLunchStarted(this) {
                // An empty field falls back to 5 minutes; non-empty text is parsed with parseInt,
                // so non-numeric text throws. The raw text, even if empty, is still passed to
                // fetchTargetTime.
                val margin = binding.timeEdit.text.toString()
                it.setMarginMinute(Integer.parseInt(if (margin.isEmpty()) "5" else margin))
                store.actionCreator.fetchTargetTime(it, binding.timeEdit.text.toString())
                binding.programName.text = it.msg

            }

            binding.buttonClose.setOnClickListener {
                hideSoftKeyboard()
                store.actionCreator.dismissNotificationRegistrationFragment(requireActivity())
            }
            binding.buttonRegistration.setOnClickListener {
                // Registers only when the field has text and the store has a cached timer entity;
                // the keyboard is hidden and the panel dismissed in every case.
                if (binding.timeEdit.text?.isNotEmpty() == true) {
                    store.cacheTimerEntity?.let {
                        it.setMarginMinute(Integer.parseInt(binding.timeEdit.text.toString()))
                        store.actionCreator.registrationSchedule(it,
                                binding.checkboxShowDialog.isChecked,
                                binding.checkboxTone.isChecked,
                                binding.checkboxRepeat.isChecked)
                    }
                }
                hideSoftKeyboard()
                store.actionCreator.dismissNotificationRegistrationFragment(requireActivity())
            }

            binding.timeEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Each edit recomputes the target time from the cached entity; edits made before
                // the store caches one are ignored.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        store.cacheTimerEntity?.let {
                            store.actionCreator.fetchTargetTime(it, s.toString())
                        }
                    }
                }
            })

            // Sets the default 5-minute margin and puts the cursor after its single digit; this
            // also triggers the watcher added above.
            binding.timeEdit.setText("5")
            binding.timeEdit.setSelection(1)

            // Requested last, so the observers and the watcher are already in place when the store
            // responds.
            store.actionCreator.fetchTimerEntity(entity)
        } ?: throw NullPointerException("entity is null!!")

    }

    private fun hideSoftKeyboard() {
        binding.timeEdit.hideKeyboard()
    }

    companion object {
        /**
         * These argument keys must match the ones read in onViewCreated.
         */
        fun newInstance(todayProgramEntity: DailyProgramEntity, weekIndex: Int): NotificationRegistrationFragment = NotificationRegistrationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("entity.key", todayProgramEntity)
                putInt("week.key", weekIndex)
            }
        }
    }

}

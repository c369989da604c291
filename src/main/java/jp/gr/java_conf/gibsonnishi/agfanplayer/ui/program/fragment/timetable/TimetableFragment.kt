/*
 * Shows one page's paged program list and scrolls it to the program on air. onAttach reads the
 * pager position from the arguments. onCreateView gets a fragment-keyed TimetableStore and an
 * activity-keyed ProgramStore, and onViewCreated ties the adapter, scroll and empty-view observers
 * to the view lifecycle. A resume, or the activity's force-today event, requests the on-air index,
 * which returns through store.eventAirIndex as a scroll target.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.timetable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.FragmentTimetableBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramActionCreator
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramDispatcher
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.ProgramStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.TimerRegistrationActionListener
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.ProgramLayoutManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.DividerItemDecoration
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.program.ProgramPagedAdapter
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.FragmentPagerItem
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

class TimetableFragment : DaggerFragment() {

    companion object

    @Inject
    lateinit var storeProvider: StoreProvider

    private var actionListener: TimerRegistrationActionListener? = null

    private lateinit var store: TimetableStore
    private lateinit var activityStore: ProgramStore

    private var binding by autoCleared<FragmentTimetableBinding>()

    private var adapter by autoCleared<ProgramPagedAdapter>()

    /**
     * Pager position, also passed on as the week index; it stays -1 until onAttach reads the
     * arguments.
     */
    private var tabPosition = -1

    private fun initRecyclerView() {
        adapter = ProgramPagedAdapter().apply {
            // The first listener forwards a program for timer registration; the second opens its
            // link through the action creator.
            setAdapterListener({ requestRegistration(it) }, { uri -> store.actionCreator.showLink(requireContext(), uri) })
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = ProgramLayoutManager(requireContext())
            itemAnimator = null
            adapter = this@TimetableFragment.adapter
            addItemDecoration(DividerItemDecoration(requireContext()))
        }
    }

    /**
     * Resumed state serves as the visibility test, so registration, index fetches and scrolling
     * are skipped while the fragment is not resumed.
     */
    private fun isCurrentVisible() = isResumed

    private fun requestRegistration(entity: DailyProgramEntity) {
        if (isCurrentVisible()) {
            actionListener?.onRequestRegistration(entity, FragmentPagerItem.getPosition(arguments))
        }
    }

    private fun updateTodayIndex(tabIndex: Int) {
        if (isCurrentVisible()) {
            store.actionCreator.fetchOnAirIndex(tabIndex)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabPosition = FragmentPagerItem.getPosition(arguments)

        // If the host does not implement this interface, actionListener stays null and
        // registration requests are dropped.
        if (context is TimerRegistrationActionListener) {
            actionListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both stores must exist before onViewCreated observes them. ProgramStore is keyed to the
        // activity, so every tab gets the same one.
        store = storeProvider.get<TimetableStore, TimetableActionCreator, TimetableDispatcher>(
            this,
            TimetableStore::class
        )

        activityStore = storeProvider.get<ProgramStore, ProgramActionCreator, ProgramDispatcher>(
            requireActivity(),
            ProgramStore::class
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timetable, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches the on-air index again, so returning to the current week's tab
        // scrolls it anew.
        updateTodayIndex(tabPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        // Lets the activity trigger the scroll to the on-air program without a resume.
        activityStore.eventForceTodayTab.observeLunchStarted(viewLifecycleOwner) {
            updateTodayIndex(tabPosition)
        }

        store.eventAirIndex.observeLunchStarted(viewLifecycleOwner) { position ->
            if (isCurrentVisible()) {
                Logger.d("tab=$tabPosition, scrollToPosition:$position")
                try {
                    binding.recyclerView.smoothScrollToPosition(position)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }

        // The empty view starts visible and is hidden by the first load state that fails the empty
        // test.
        binding.emptyLayout.visibility = View.VISIBLE

        adapter.loadStateFlow.observeLunchStarted(viewLifecycleOwner) {
            binding.emptyLayout.visibility =
                if (it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && adapter.itemCount == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        }

        // The paged list is chosen by tabPosition, and each new PagingData replaces the adapter's
        // content.
        store.loadPagedList(tabPosition)
            .observeLunchStarted(viewLifecycleOwner) {
                adapter.submitData(it)
            }
    }
}

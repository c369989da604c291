/*
 * Gets ProgramStore and builds the week's pages and tab strip. It adds toolbar actions that call
 * the store's action creator, and lets the store's states and events drive the views. Only a fresh
 * start fetches the timetable. onRequestRegistration has the store show a registration fragment in
 * registrationContainer. onShowRegistration and onDismissRegistration attach the native video ad
 * to the banner's layout and release it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.NativeVideoAd
import jp.gr.java_conf.gibsonnishi.agfanplayer.ad.banner.ProgramBanner
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityProgramBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.NotificationRegistrationFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program.fragment.TimerRegistrationActionListener
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.timetable.TimetablePagerItemAdapter
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.page.timetable.TimetablePagerItems
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.flux.observeLunchStarted

//一週間分の番組表を表示するアクティビティ
class ProgramActivity : DaggerAppCompatActivity(), NotificationRegistrationFragment.OnShownListener,
    TimerRegistrationActionListener {

    @Inject
    lateinit var storeProvider: StoreProvider

    @Inject
    lateinit var programBanner: ProgramBanner

    @Inject
    lateinit var nativeVideoAd: NativeVideoAd

    private lateinit var store: ProgramStore

    /**
     * Lazy, so the content view is set on the binding's first access, which in onCreate comes
     * after store.actionCreator.setTheme(this) has run.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityProgramBinding>(this, R.layout.activity_program)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pages' store provider knows only TimetableStore, so ProgramStore must be in this
        // activity's ViewModelStore before any TimetableFragment reads it.
        store = storeProvider.get(this, ProgramStore::class)
        store.actionCreator.setTheme(this)

        // The same adapter instance goes to the pager and the tab strip, so titles and pages stay
        // in one order.
        val adapter = TimetablePagerItemAdapter(this, TimetablePagerItems.with(this).create())
        binding.viewpager.adapter = adapter
        binding.viewpagerTab.setViewPager(
            viewPager = binding.viewpager,
            adapter = adapter,
            items = adapter.getTitleItems()
        )
        binding.viewpagerTab.setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each page change has the store work out the date text from the page position; the
            // text shown comes back through stateDateString.
            override fun onPageSelected(position: Int) {
                store.actionCreator.updateDateString(position)
            }
        })

        // Menu items are added in code without ids; each listener returns true to mark the click
        // as handled.
        binding.toolbar.menu.add(R.string.program_today).setOnMenuItemClickListener {
            store.actionCreator.fetchTodayTabNumber(true)
            true
        }
        binding.toolbar.menu.add(R.string.program_refresh).setOnMenuItemClickListener {
            store.actionCreator.fetchTimetable(true)
            true
        }
        binding.toolbar.menu.add(R.string.program_notification_list).setOnMenuItemClickListener {
            store.actionCreator.showProgramNotificationActivity(this)
            true
        }

        // The banner view is added before the licence state is known; the licence observer later
        // hides it and pauses it for PREMIUM.
        binding.adLayout.addView(programBanner.requestAdView())
        nativeVideoAd.initAd(this)

        // PREMIUMでは広告を表示しない
        store.stateLicense.observeLunchStarted(this) {
            val isShowAd = it != LicenseManager.LicensingState.PREMIUM
            binding.adLayout.isVisible = isShowAd
            if (isShowAd) programBanner.smartLoadAd() else programBanner.pause()
        }
        store.stateDateString.observeLunchStarted(this) {
            binding.dateText.text = it
        }
        store.stateLoadState.observeLunchStarted(this) {
            binding.progressBar.isVisible = it
        }
        // Both message streams show the same snackbar in the coordinator; a fatal error gets no
        // different handling here.
        store.eventMessage.observeLunchStarted(this) {
            store.actionCreator.showSnackBar(binding.coordinator, it)
        }
        store.eventFatalErrorMessage.observeLunchStarted(this) {
            store.actionCreator.showSnackBar(binding.coordinator, it)
        }
        store.eventTodayTab.observeLunchStarted(this) {
            // The store's value is used directly as the pager position, so it must be within the
            // adapter's page count.
            binding.viewpager.currentItem = it
        }

        // After recreation the store still holds the timetable, so it is only fetched on a fresh
        // start.
        if (savedInstanceState == null) {
            store.actionCreator.fetchTimetable(false)
        }
    }

    override fun onPause() {
        // Paused on every pause whatever the licence is; loading starts again only through
        // smartLoadAd in the licence observer.
        programBanner.pause()
        super.onPause()
    }

    override fun onDestroy() {
        programBanner.destroy()
        super.onDestroy()
    }

    override fun onRequestRegistration(entity: DailyProgramEntity, weekIndex: Int) {
        // The fragment goes into registrationContainer by its view id, with this activity as host,
        // the chosen programme entity and its week index.
        store.actionCreator.showNotificationRegistrationFragment(
            binding.registrationContainer.id,
            this,
            entity,
            weekIndex
        )
    }

    // 登録フラグメントの表示中は、バナーの上に動画広告を重ねる
    override fun onShowRegistration() {
        nativeVideoAd.setParent(binding.adLayout)
    }

    override fun onDismissRegistration() {
        // Releases the ad's view when the registration fragment goes away, pairing with setParent
        // above.
        nativeVideoAd.safeReleaseView()
    }

    companion object {
        fun intent(activity: Activity): Intent = Intent(activity, ProgramActivity::class.java)
    }
}

/*
 * Carries out the settings screen's requests. The fetch methods run a SettingUseCase call on
 * actionCreatorScope and send the result to SettingDispatcher as a SettingAction, which is how
 * menu lists reach the screen. The change methods only call the use case and send nothing. The
 * other methods act on the caller's Activity directly: they swap settings fragments into a
 * container by tag, apply the stored theme and bar colors, show a Snackbar, or start a settings
 * Activity. Each launch that passes launchBy a leading lambda logs the thrown value through
 * Logger.e.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings

import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar

import jp.gr.java_conf.gibsonnishi.activity_ktx.getAttrColorCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarColor
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingRadioEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm.DeniedExactAlarmActivity
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.SettingBufferFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.SettingOverlaySizeFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment.TopSettingFragment
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.BatteryOptimization
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SettingUseCase
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no UI state of its own; every Activity or View it works on is passed in per call.
 */
class SettingActionCreator(
    private var dispatcher: SettingDispatcher,
    private val resourceProvider: ResourceProvider,
    private val batteryOptimization: BatteryOptimization,
    private val settingUseCase: SettingUseCase,
    private val themeRepository: ThemeRepository
) : ActionCreator() {

    /**
     * Only saves the choice through the use case. No action is dispatched here, so a refreshed
     * list must come from a later fetch.
     */
    fun changeRadioSetting(entity: SettingRadioEntity) {
        actionCreatorScope.launchBy(
            {
                Logger.e(it)
            }
        ) {
            settingUseCase.changeRadioSetting(entity)
        }
    }

    fun changeSwitchSetting(entity: SettingEntity) {
        actionCreatorScope.launchBy(
            {
                Logger.e(it)
            }
        ) {
            settingUseCase.changeSwitchSetting(entity)
        }
    }

    /**
     * The list from the use case reaches observers only as a SettingAction.MainMenu sent through
     * the dispatcher.
     */
    fun fetchMenuList() {
        actionCreatorScope.launchBy(
            {
                Logger.e(it)
            }
        ) {
            val list = settingUseCase.fetchMenuList()
            dispatcher.dispatch(SettingAction.MainMenu(list))
        }
    }

    fun fetchSettingBufferList() {
        actionCreatorScope.launchBy(
            {
                Logger.e(it)
            }
        ) {
            val list = settingUseCase.createBufferList()
            dispatcher.dispatch(SettingAction.BufferSizeMenu(list))
        }
    }

    fun fetchSettingOverlaySizeList() {
        actionCreatorScope.launchBy(
            {
                Logger.e(it)
            }
        ) {
            val list = settingUseCase.createOverlaySizeList()
            dispatcher.dispatch(SettingAction.OverlaySizeMenu(list))
        }
    }

    /**
     * Picks a builder by exact tag string; a tag matching none of the three cases does nothing.
     * The overlay size tag goes to requestSettingRadioFragment.
     */
    fun requestSettingFragment(@IdRes viewId: Int, activity: FragmentActivity, tag: String) {
        when (tag) {
            "SettingOverlaySizeFragment" ->
                requestSettingRadioFragment(viewId, activity)
            "SettingBufferFragment" ->
                requestSettingBufferFragment(viewId, activity)
            "TopSettingFragment" ->
                requestTopSettingFragment(viewId, activity)
        }
    }

    fun setTheme(activity: AppCompatActivity) {
        // Launched without the leading logging lambda that the other launches pass.
        actionCreatorScope.launchBy {
            // Switching to the main dispatcher is needed because both the theme and the window bar
            // colors are UI calls on the Activity.
            withContext(Dispatchers.Main) {
                val theme = themeRepository.getSelectedTheme()
                activity.setTheme(theme)

                // Read after activity.setTheme so that colorPrimaryDark resolves from the newly
                // applied theme; the same color is used for both the status bar and the navigation
                // bar.
                val color = activity.getAttrColorCompat(R.attr.colorPrimaryDark)
                activity.statusBarColor(color)
                activity.navigationBarColor(color)
            }
        }
    }

    fun showMessageView(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Maps a request tag to an Intent and starts it. An unknown tag, or a battery tag with no
     * intent available, returns without starting anything. Failures while building or starting the
     * intent are logged instead of thrown.
     */
    fun showRequestActivity(activity: FragmentActivity, tag: String) {
        try {
            val intent = when (tag) {
                "TAG_EXACT_ALARM_DENIED" -> {
                    DeniedExactAlarmActivity.intent(activity)
                }

                "TAG_NOTIFICATION_DENIED" -> {
                    settingUseCase.applicationDetailsSettingsIntent(activity)
                }

                "TAG_BATTERY_OPTIMIZATION" -> {
                    // A null intent means there is no battery optimization screen to open, so the
                    // method leaves early.
                    batteryOptimization.batteryOptimizationsIntent() ?: return
                }

                else -> return
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Reuses a fragment already registered under the tag. Only a newly built fragment adds a back
     * stack entry, so opening a fragment that already exists does not push a second entry.
     */
    private fun requestSettingBufferFragment(
        @IdRes viewId: Int,
        activity: FragmentActivity
    ) {
        val manager = activity.supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        val fragment = manager.findFragmentByTag("SettingBufferFragment") ?: run {
            fragmentTransaction.addToBackStack("SettingBufferFragment")
            SettingBufferFragment.newInstance(
                resourceProvider.getString(R.string.setting_buffer_title),
                resourceProvider.getString(R.string.setting_buffer_explanatory_note)
            )
        }
        // Set before replace because FragmentTransaction applies custom animations to the
        // operations that follow the call.
        fragmentTransaction.setCustomAnimations(
            R.anim.fragment_horizontal_enter,
            R.anim.fragment_horizontal_exit,
            R.anim.fragment_horizontal_pop_enter,
            R.anim.fragment_horizontal_pop_exit
        )
        // The tag given here is the one findFragmentByTag searches for, so the two strings must
        // stay equal.
        fragmentTransaction.replace(viewId, fragment, "SettingBufferFragment")
        fragmentTransaction.commit()
    }

    /**
     * Builds the overlay size screen and follows the same reuse and back stack rule as the buffer
     * fragment.
     */
    private fun requestSettingRadioFragment(
        @IdRes viewId: Int,
        activity: FragmentActivity
    ) {
        val manager = activity.supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        val fragment = manager.findFragmentByTag("SettingOverlaySizeFragment") ?: run {
            fragmentTransaction.addToBackStack("SettingOverlaySizeFragment")
            SettingOverlaySizeFragment.newInstance(
                resourceProvider.getString(R.string.setting_overlay_size_title),
                resourceProvider.getString(R.string.setting_overlay_size_explanatory_note)
            )
        }
        fragmentTransaction.setCustomAnimations(
            R.anim.fragment_horizontal_enter,
            R.anim.fragment_horizontal_exit,
            R.anim.fragment_horizontal_pop_enter,
            R.anim.fragment_horizontal_pop_exit
        )
        fragmentTransaction.replace(viewId, fragment, "SettingOverlaySizeFragment")
        fragmentTransaction.commit()
    }

    /**
     * Never adds to the back stack, unlike the other two builders. This makes the top screen the
     * root that the sub-screens pop back to.
     */
    private fun requestTopSettingFragment(@IdRes viewId: Int, activity: FragmentActivity) {
        val manager = activity.supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        val fragment = manager.findFragmentByTag("TopSettingFragment") ?: run {
            TopSettingFragment.newInstance(
                resourceProvider.getString(R.string.setting_title)
            )
        }
        fragmentTransaction.setCustomAnimations(
            R.anim.fragment_horizontal_enter,
            R.anim.fragment_horizontal_exit,
            R.anim.fragment_horizontal_pop_enter,
            R.anim.fragment_horizontal_pop_exit
        )
        fragmentTransaction.replace(viewId, fragment, "TopSettingFragment")
        fragmentTransaction.commit()
    }
}

/*
 * Exposes the main video screen's state and one-off events as flows. Most are dispatcher action
 * flows mapped to their payloads, each cast to a single action type, so an action of another type
 * on that flow fails the cast at collection. The license manager, settings repository and auto-off
 * timer flows are passed through unchanged. The dialog flow also stores its latest payload for
 * later reads.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.SettingsRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.AutoOffTimerScheduler
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.map

/**
 * The action creator is kept as a public property; the other constructor arguments are only read
 * while the property initializers run.
 */
class MainVideoStore(
        dispatcher: MainVideoDispatcher,
        val actionCreator: MainVideoActionCreator,
        licenseManager: LicenseManager,
        settingsRepository: SettingsRepository,
        autoOffTimerScheduler: AutoOffTimerScheduler
) : Store() {

    // ########## state ##########

    val stateDrawerList = dispatcher.onLoadDrawerList
            .map { (it as MainVideoAction.LoadDrawerList).data }

    val stateTitle = dispatcher.onLoadTitle
            .map { (it as MainVideoAction.LoadTitle).data }

    val stateInformation = dispatcher.onLoadInformation
            .map { (it as MainVideoAction.LoadInformation).data }

    // ########## event ##########

    val eventShowMessage = dispatcher.onShowMessage
            .map { (it as MainVideoAction.ShowMessage).data }

    val eventAutoOff = autoOffTimerScheduler.eventExecute

    // ########## shared ##########

    val stateLicense = licenseManager.onLicensing

    val stateReward = licenseManager.onRewardState

    val eventReceiveNotLicense = licenseManager.onNotLicensingError

    val eventReceiveFetchRemoteConfig = dispatcher.onFetchRemoteConfig
            .map { (it as MainVideoAction.FetchRemoteConfig).data }

    val stateSharedEmergencyMode = dispatcher.onEmergencyMode
            .map { (it as MainVideoAction.EmergencyMode).data }

    val stateSharedProvideType = settingsRepository.provideTypeFlow

    val eventSharedFinish = dispatcher.onFinish
            .map { (it as MainVideoAction.FinishActivity).data }

    val eventSharedTakeScreenShot = dispatcher.onTakeScreenShot
            .map { (it as MainVideoAction.TakeScreenShot).data }

    val eventSharedChangeProvideType = dispatcher.onChangeProvideType
            .map { (it as MainVideoAction.ChangeProvideType).data }

    val eventSharedForceFetchWebServicesAll = dispatcher.onForceFetchWebServicesAll
            .map { (it as MainVideoAction.ForceFetchWebServicesAll).data }

    val eventOnPauseActivity = dispatcher.onPauseActivity
            .map { (it as MainVideoAction.OnPauseActivity).data }

    // ########## dialog ##########

    // Remembers the last dialog state while passing it on
    val eventSharedDialogState = dispatcher.onDialogFragmentState
            .map {
                val state = it as MainVideoAction.DialogState
                // Because map is lazy, the cache only updates while something collects this flow;
                // every collector writes it.
                dialogStateCache = state.data
                state.data
            }

    /**
     * Null until the dialog flow has emitted to a collector, so callers must handle null.
     */
    var dialogStateCache: DialogFragmentState? = null
        private set

    // ########## lifecycle method ##########

    override fun onCleared() {
        super.onCleared()

        // Runs after the base store's cleanup, so the action creator is released last.
        actionCreator.onCleared()
    }
}

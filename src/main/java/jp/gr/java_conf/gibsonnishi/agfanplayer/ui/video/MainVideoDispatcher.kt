/*
 * Routes each MainVideoAction subtype to its own flow. An overloaded dispatch picks the flow from
 * the action's static type and emits to it without suspending. The public on* properties expose
 * read-only views of those flows for collectors. Three kinds are used: state flows that keep the
 * latest value for late collectors, shared flows for one-off signals, and event flows read through
 * receiveAsFlow. EmergencyMode and LoadTitle start with a seed value, while LoadInformation and
 * LoadDrawerList start uninitialized.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.flow.EventFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.MutableUninitializedStateFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.UninitializedStateFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.asUninitializedStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class MainVideoDispatcher : Dispatcher() {
    /**
     * These public views are declared here but assigned in the init block below, after the private
     * flows they wrap exist.
     */
    val onEmergencyMode: StateFlow<MainVideoAction.EmergencyMode>
    val onLoadTitle: StateFlow<MainVideoAction.LoadTitle>
    val onLoadInformation: UninitializedStateFlow<MainVideoAction.LoadInformation>
    val onLoadDrawerList: UninitializedStateFlow<MainVideoAction.LoadDrawerList>
    val onShowMessage: Flow<MainVideoAction.ShowMessage>
    val onFinish: SharedFlow<MainVideoAction.FinishActivity>
    val onTakeScreenShot: SharedFlow<MainVideoAction.TakeScreenShot>
    val onChangeProvideType: SharedFlow<MainVideoAction.ChangeProvideType>
    val onForceFetchWebServicesAll: SharedFlow<MainVideoAction.ForceFetchWebServicesAll>
    val onFetchRemoteConfig: Flow<MainVideoAction.FetchRemoteConfig>
    val onPauseActivity: SharedFlow<MainVideoAction.OnPauseActivity>
    val onDialogFragmentState: SharedFlow<MainVideoAction.DialogState>

    /**
     * The overload is chosen at compile time from the action's type. tryEmit on a MutableStateFlow
     * always succeeds and replaces the held value, so a collector that lags sees only the newest
     * EmergencyMode.
     */
    fun dispatch(action: MainVideoAction.EmergencyMode) {
        dispatcherEmergencyMode.tryEmit(action)
    }

    fun dispatch(action: MainVideoAction.LoadTitle) {
        dispatcherLoadTitle.tryEmit(action)
    }

    fun dispatch(action: MainVideoAction.LoadInformation) {
        dispatcherLoadInformation.tryEmit(action)
    }

    fun dispatch(action: MainVideoAction.LoadDrawerList) {
        dispatcherLoadDrawerList.tryEmit(action)
    }

    /**
     * Sent into an event flow with trySend and exposed through receiveAsFlow, the same pairing
     * used for FetchRemoteConfig.
     */
    fun dispatch(action: MainVideoAction.ShowMessage) {
        dispatcherShowMessage.trySend(action)
    }

    /**
     * Emitted to a shared flow, which, unlike the first two state flows, is given no initial value
     * here.
     */
    fun dispatch(action: MainVideoAction.FinishActivity) {
        dispatcherFinish.tryEmit(action)
    }

    fun dispatch(action: MainVideoAction.TakeScreenShot) {
        dispatcherTakeScreenShot.tryEmit(action)
    }

    fun dispatch(action: MainVideoAction.ChangeProvideType) {
        dispatcherChangeProvideType.tryEmit(action)
    }

    fun dispatch(action: MainVideoAction.ForceFetchWebServicesAll) {
        dispatcherForceFetchWebServicesAll.tryEmit(action)
    }

    fun dispatch(action: MainVideoAction.FetchRemoteConfig) {
        dispatcherFetchRemoteConfig.trySend(action)
    }

    fun dispatch(action: MainVideoAction.OnPauseActivity) {
        dispatcherActivityOnPause.tryEmit(action)
    }

    fun dispatch(action: MainVideoAction.DialogState) {
        dispatcherDialogFragmentState.tryEmit(action)
    }

    /**
     * Seeded so that onEmergencyMode and onLoadTitle already hold a value for the first collector,
     * before any dispatch.
     */
    private val dispatcherEmergencyMode = dispatcherStateFlow(MainVideoAction.EmergencyMode(false))
    private val dispatcherLoadTitle = dispatcherStateFlow(MainVideoAction.LoadTitle(""))
    /**
     * Created without a seed and exposed as UninitializedStateFlow, so readers must handle the
     * state before the first LoadInformation or LoadDrawerList dispatch.
     */
    private val dispatcherLoadInformation = dispatcherStateFlow<MainVideoAction.LoadInformation>()
    private val dispatcherLoadDrawerList = dispatcherStateFlow<MainVideoAction.LoadDrawerList>()
    private val dispatcherShowMessage = dispatcherEventFlow<MainVideoAction.ShowMessage>()
    private val dispatcherFinish = dispatcherSharedFlow<MainVideoAction.FinishActivity>()
    private val dispatcherTakeScreenShot = dispatcherSharedFlow<MainVideoAction.TakeScreenShot>()
    private val dispatcherChangeProvideType = dispatcherSharedFlow<MainVideoAction.ChangeProvideType>()
    private val dispatcherForceFetchWebServicesAll = dispatcherSharedFlow<MainVideoAction.ForceFetchWebServicesAll>()
    private val dispatcherFetchRemoteConfig = dispatcherEventFlow<MainVideoAction.FetchRemoteConfig>()
    private val dispatcherActivityOnPause = dispatcherSharedFlow<MainVideoAction.OnPauseActivity>()
    private val dispatcherDialogFragmentState = dispatcherSharedFlow<MainVideoAction.DialogState>()
    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below the private flow fields. Moved above them, it would wrap fields that are still null.
     */
    init {
        onEmergencyMode = dispatcherEmergencyMode.asStateFlow()
        onLoadTitle = dispatcherLoadTitle.asStateFlow()
        onLoadInformation = dispatcherLoadInformation.asUninitializedStateFlow()
        onLoadDrawerList = dispatcherLoadDrawerList.asUninitializedStateFlow()
        // receiveAsFlow is read as a property of the event flow, not called as a function.
        onShowMessage = dispatcherShowMessage.receiveAsFlow
        onFinish = dispatcherFinish.asSharedFlow()
        onTakeScreenShot = dispatcherTakeScreenShot.asSharedFlow()
        onChangeProvideType = dispatcherChangeProvideType.asSharedFlow()
        onForceFetchWebServicesAll = dispatcherForceFetchWebServicesAll.asSharedFlow()
        onFetchRemoteConfig = dispatcherFetchRemoteConfig.receiveAsFlow
        onPauseActivity = dispatcherActivityOnPause.asSharedFlow()
        onDialogFragmentState = dispatcherDialogFragmentState.asSharedFlow()
    }
}

/*
 * Exposes program-screen data to the UI by mapping each dispatcher stream to its data payload,
 * while licensing comes straight from the license manager. The timer entity can be collected as a
 * stream or read at once as a snapshot, and clearing the store also clears its action creator.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.program

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.TimerEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.LicenseManager
import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.map

class ProgramStore(
        private val dispatcher: ProgramDispatcher,
        val actionCreator: ProgramActionCreator,
        licenseManager: LicenseManager
) : Store() {

    val stateLicense = licenseManager.onLicensing

    val stateEnableRegistrationButton = dispatcher.onEnableRegistrationButton.map { it.data }

    val stateDateString = dispatcher.onLoadDateString.map { it.data }

    val stateLoadState = dispatcher.onLoadState.map { it.data }

    val eventTargetTime = dispatcher.onLoadTargetTime.map { it.data }

    val eventMessage = dispatcher.onMessageEvent.map { it.data }

    val eventFatalErrorMessage = dispatcher.onFatalErrorMessageEvent.map { it.data }

    val eventTodayTab = dispatcher.onTodayTabEvent.map { it.data }

    val eventForceTodayTab = dispatcher.onForceTodayTabEvent.map { it.data }

    val stateTimerEntity = dispatcher.onLoadTimerEntity.map { it.data }

    /**
     * Reads the dispatcher's current timer value directly, without collecting; null whenever that
     * value or its payload is null.
     */
    val cacheTimerEntity: TimerEntity?
        get() = dispatcher.onLoadTimerEntity.value?.data

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup, so the action creator is cleared along with this store.
        actionCreator.onCleared()
    }
}

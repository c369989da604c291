/*
 * Exposes settings-screen state as flows: menu lists, messages and buffer-size menu come from the
 * dispatcher's action flows, while preference values come straight from the use case.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings

import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.SettingUseCase
import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.map

class SettingStore(
    dispatcher: SettingDispatcher,
    val actionCreator: SettingActionCreator,
    settingUseCase: SettingUseCase
): Store() {
    /**
     * Each mapping casts to one action type, so any other action arriving on that flow throws
     * ClassCastException.
     */
    val stateMenuList = dispatcher.onMainMenu.map { (it as SettingAction.MainMenu).data }
    val stateOverlaySizeMenuList = dispatcher.onOverlaySizeMenu.map { (it as SettingAction.OverlaySizeMenu).data }
    val stateBufferSizeMenu = dispatcher.onBufferSizeMenu.map { (it as SettingAction.BufferSizeMenu).data }
    val eventShowMessage = dispatcher.onShowMessage.map { (it as SettingAction.Message).data }

    val statePreferenceMap= settingUseCase.onPreferencesFlow
    val stateOverlayType = settingUseCase.stateOverlayType
    val stateBufferNumberFlow = settingUseCase.stateBufferNumberFlow

    /**
     * Also clears the action creator this store holds.
     */
    override fun onCleared() {
        super.onCleared()

        actionCreator.onCleared()
    }
}

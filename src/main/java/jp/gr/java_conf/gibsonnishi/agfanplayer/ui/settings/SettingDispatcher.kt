/*
 * Routes settings actions to one flow per action type. The compiler picks each dispatch overload
 * by the action's concrete type, and that overload pushes the action into its own flow; the public
 * on* properties expose those flows to readers. Callers must hold the subclass type, since no
 * overload takes SettingAction itself.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.flow.asUninitializedStateFlow

/**
 * The menus are state (a new collector gets the latest list); messages are one-off events.
 */
class SettingDispatcher : Dispatcher() {

    private val dispatcherMainMenu = dispatcherStateFlow<SettingAction.MainMenu>()

    /**
     * The writable flow stays private, so from outside this class dispatch is the only way to
     * change it.
     */
    val onMainMenu = dispatcherMainMenu.asUninitializedStateFlow()

    private val dispatcherOverlaySizeMenu = dispatcherStateFlow<SettingAction.OverlaySizeMenu>()

    val onOverlaySizeMenu = dispatcherOverlaySizeMenu.asUninitializedStateFlow()

    private val dispatcherBufferSizeMenu = dispatcherStateFlow<SettingAction.BufferSizeMenu>()

    val onBufferSizeMenu = dispatcherBufferSizeMenu.asUninitializedStateFlow()

    private val dispatcherShowMessage = dispatcherEventFlow<SettingAction.Message>()

    /**
     * Messages are read from an event channel, unlike the three menus, which are exposed as state.
     */
    val onShowMessage = dispatcherShowMessage.receiveAsFlow

    fun dispatch(action: SettingAction.MainMenu) {
        dispatcherMainMenu.tryEmit(action)
    }

    fun dispatch(action: SettingAction.OverlaySizeMenu) {
        dispatcherOverlaySizeMenu.tryEmit(action)
    }

    fun dispatch(action: SettingAction.BufferSizeMenu) {
        dispatcherBufferSizeMenu.tryEmit(action)
    }

    fun dispatch(action: SettingAction.Message) {
        // trySend does not suspend, so dispatch can be called from ordinary code; whether a
        // message is kept depends on the channel behind dispatcherEventFlow.
        dispatcherShowMessage.trySend(action)
    }
}

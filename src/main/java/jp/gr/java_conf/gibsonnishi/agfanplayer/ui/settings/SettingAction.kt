/*
 * Defines the closed set of settings-screen actions, each with a typed payload: the main menu
 * list, the radio-option lists for buffer size and overlay size, and a message string.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting.SettingRadioEntity
import jp.gr.java_conf.gibsonnishi.flux.Action

/**
 * Actions of the settings screen; each subclass carries its payload as data.
 */
sealed class SettingAction<T> : Action<T> {
    class MainMenu(override val data: List<SettingEntity>) : SettingAction<List<SettingEntity>>()
    class BufferSizeMenu(override val data: List<SettingRadioEntity>) : SettingAction<List<SettingRadioEntity>>()
    class OverlaySizeMenu(override val data: List<SettingRadioEntity>) : SettingAction<List<SettingRadioEntity>>()
    /**
     * The only action whose payload is a single value rather than a list.
     */
    class Message(override val data: String) : SettingAction<String>()
}

/*
 * Holds one radio choice's list index, label, detail and stored value.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting

data class SettingRadioEntity(
    val index: Int, // それぞれで管理
    val text: String,
    val detail: String,
    val id: Int // データの値
)

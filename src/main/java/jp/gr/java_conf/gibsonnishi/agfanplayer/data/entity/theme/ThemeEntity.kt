package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

/**
 * テーマ情報を持ったエンティティ
 */
data class ThemeEntity(
    val id: Int,
    val name: String,
    @StyleRes val theme: Int,
    @ColorRes val sampleColor: Int
)

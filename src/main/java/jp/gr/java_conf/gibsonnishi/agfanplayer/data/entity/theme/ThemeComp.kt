/*
 * Holds the applied theme id and the last two picked theme entities, and compares them by style
 * resource to tell whether a pick changes anything.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme

/**
 * 設定されているテーマと変更後のテーマを持っておく
 */
data class ThemeComp(
    private val currentTheme: Int, // 現在のテーマ
    private var newThemeEntity: ThemeEntity, // 新しい設定
    private var oldThemeEntity: ThemeEntity // 古い設定
){
    val newTheme: ThemeEntity get() = newThemeEntity

    val oldTheme: ThemeEntity get() = oldThemeEntity

    val isMismatch: Boolean get() = newThemeEntity.theme != oldThemeEntity.theme

    fun isNotCurrent(): Boolean = newThemeEntity.theme != currentTheme

    fun switchTheme(newThemeEntity: ThemeEntity) {
        // Order matters: the previous pick must be saved as old before it is overwritten.
        oldThemeEntity = this.newThemeEntity
        this.newThemeEntity = newThemeEntity
    }
}

/*
 * Declares the actions the theme screen dispatches, each carrying its payload in data.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeComp
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeEntity
import jp.gr.java_conf.gibsonnishi.flux.Action

/**
 * Sealed, so a when over ThemeAction is exhaustive; out T lets any subclass be used as a
 * ThemeAction<Any>.
 */
sealed class ThemeAction<out T : Any> : Action<T> {

    class ThemeName(override val data: String) : ThemeAction<String>()

    class LoadThemeList(override val data: List<ThemeEntity>) : ThemeAction<List<ThemeEntity>>()

    class SelectedTheme(override val data: ThemeComp) : ThemeAction<ThemeComp>()
}

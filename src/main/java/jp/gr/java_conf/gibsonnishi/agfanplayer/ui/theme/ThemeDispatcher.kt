/*
 * Routes theme actions to subscribers through one flow per action type. Each dispatch overload
 * emits into its own private mutable flow, and subscribers read the matching public read-only
 * view.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme

import jp.gr.java_conf.gibsonnishi.flux.Dispatcher
import jp.gr.java_conf.gibsonnishi.flux.flow.MutableUninitializedStateFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.UninitializedStateFlow
import jp.gr.java_conf.gibsonnishi.flux.flow.asUninitializedStateFlow

class ThemeDispatcher : Dispatcher() {

    /**
     * Kept private so that only the dispatch overloads can emit, while onLoadThemeList exposes the
     * same flow read-only.
     */
    private val dispatcherLoadThemeList: MutableUninitializedStateFlow<ThemeAction.LoadThemeList> =
        dispatcherStateFlow()

    val onLoadThemeList: UninitializedStateFlow<ThemeAction.LoadThemeList> =
        dispatcherLoadThemeList.asUninitializedStateFlow()

    private val dispatcherSelectedTheme: MutableUninitializedStateFlow<ThemeAction.SelectedTheme> =
        dispatcherStateFlow()

    val onSelectedTheme: UninitializedStateFlow<ThemeAction.SelectedTheme> =
        dispatcherSelectedTheme.asUninitializedStateFlow()

    private val dispatcherThemeName: MutableUninitializedStateFlow<ThemeAction.ThemeName> =
        dispatcherStateFlow()

    val onThemeName: UninitializedStateFlow<ThemeAction.ThemeName> =
        dispatcherThemeName.asUninitializedStateFlow()

    /**
     * The overload is chosen at compile time by the action's static type. The result of tryEmit is
     * not checked, so callers get no signal about whether the action was accepted.
     */
    fun dispatch(action: ThemeAction.LoadThemeList) {
        dispatcherLoadThemeList.tryEmit(action)
    }

    fun dispatch(action: ThemeAction.SelectedTheme) {
        dispatcherSelectedTheme.tryEmit(action)
    }

    fun dispatch(action: ThemeAction.ThemeName) {
        dispatcherThemeName.tryEmit(action)
    }
}

/*
 * Turns the dispatcher's theme action streams into flows of their payloads for the UI, and clears
 * the action creator along with the store. Each mapping casts to one action subtype, so any other
 * action on that stream throws.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeComp
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.flux.Store
import kotlinx.coroutines.flow.map

class ThemeStore(private val dispatcher: ThemeDispatcher,
                 val actionCreator: ThemeActionCreator,
                 private val themeRepository:ThemeRepository) : Store() {

    val stateThemeName = dispatcher.onThemeName.map { data -> (data as ThemeAction.ThemeName).data }


    val stateThemeList = dispatcher.onLoadThemeList.map { data -> (data as ThemeAction.LoadThemeList).data }


    val selectedTheme = dispatcher.onSelectedTheme.map { data-> (data as ThemeAction.SelectedTheme).data }

    /**
     * Reads the dispatcher's current value synchronously and is null until a selection has been
     * dispatched.
     */
    val cacheSelectedTheme: ThemeComp? get() {
        return (dispatcher.onSelectedTheme.value as ThemeAction.SelectedTheme?)?.data
    }

    override fun onCleared() {
        super.onCleared()
        actionCreator.onCleared()
    }




}

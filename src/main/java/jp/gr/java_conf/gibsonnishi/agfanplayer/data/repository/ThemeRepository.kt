/*
 * Stores one integer theme type in a preferences DataStore and turns it into style, name and
 * primary color resources. Read paths take the current value with first() on the key's flow, then
 * pass it to private mappers that each fall back to the yellow entries for types above 4.
 * getThemeEntity and getThemeComp build their results from the stored value, while themeList
 * returns a fixed list of five entries, types 0 through 4, in the same order the mappers use.
 * Writes go only through updateThemeType, which default() also calls.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

import javax.inject.Singleton

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeComp
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.preferenceFlow
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.storeValue
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.logger_preference_extension.LogOutputDataStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Singleton
class ThemeRepository(private val context: Context): LogOutputDataStore("theme_setting") {

    companion object

    private object PreferenceKeys {
        val KEY_THEME_TYPE: Preferences.Key<Int> = intPreferencesKey("theme_type_key")
    }

    /**
     * The delegate creates a DataStore named "theme_setting" scoped to the Context; it is read
     * once into dataStore below, so every method shares that one instance.
     */
    private val Context.settingDataStore by preferencesDataStore("theme_setting")

    private val dataStore: DataStore<Preferences> = context.settingDataStore

    // theme type 0 is the default (yellow) theme
    private val themeTypeFlow: Flow<Int> = dataStore.preferenceFlow(PreferenceKeys.KEY_THEME_TYPE, 0)

    /**
     * restore default theme
     */
    suspend fun default(): Boolean {
        // Reads the stored type once and writes only when it is not already 0: a stored 3 is
        // overwritten with 0 and returns true, while a stored 0 returns false without writing, so
        // callers can tell whether anything changed.
        if(themeTypeFlow.first() != 0){
            Logger.d("request default theme")
            updateThemeType(0)
            return true
        }
        return false
    }

    /**
     * Suspends for the current stored value and resolves it to a style resource through the
     * private overload.
     */
    suspend fun getSelectedTheme() = getSelectedTheme(themeTypeFlow.first())

    private fun getSelectedTheme(themeType: Int): Int {
        // Types 1 to 4 map to their own styles; 0 and any other value, such as 7, give the yellow
        // style.
        return when (themeType) {
            1 -> R.style.AgfanTheme_Orange_NoActionBar
            2 -> R.style.AgfanTheme_Pink_NoActionBar
            3 -> R.style.AgfanTheme_Green_NoActionBar
            4 -> R.style.AgfanTheme_Purple_NoActionBar
            else -> R.style.AgfanTheme_Yellow_NoActionBar
        }
    }

    /**
     * Runs on the IO dispatcher; the same entity is passed as both the second and the third
     * argument of ThemeComp, after its style.
     */
    suspend fun getThemeComp() = withContext(Dispatchers.IO) {
        val themeType = themeTypeFlow.first()
        val themeEntity = getThemeEntity(themeType)
        ThemeComp(
            themeEntity.theme,
            themeEntity,
            themeEntity
        )
    }

    suspend fun updateThemeType(value: Int) {
        dataStore.storeValue(PreferenceKeys.KEY_THEME_TYPE, value)
    }

    /**
     * create a complete theme list
     */
    suspend fun themeList(): List<ThemeEntity> {
        return withContext(Dispatchers.IO){
            getThemeList()
        }
    }

    /**
     * Gives the same result as the private overload fed with the stored value, but runs on the IO
     * dispatcher.
     */
    suspend fun getThemeEntity(): ThemeEntity {
        return withContext(Dispatchers.IO){
            val themeType = themeTypeFlow.first()
            ThemeEntity(
                themeType, getSelectedThemeName(themeType),
                getSelectedTheme(themeType), getThemeColorPrimaryRes(themeType)
            )
        }
    }

    private fun getThemeEntity(themeType: Int): ThemeEntity {
        return ThemeEntity(
            themeType, getSelectedThemeName(themeType),
            getSelectedTheme(themeType), getThemeColorPrimaryRes(themeType)
        )
    }

    /**
     * create a list of themes
     */
    private fun getThemeList(): List<ThemeEntity> {
        // Entries are appended in type order 0 to 4, so each entry's index in the list equals its
        // type, and names are read from string resources on every call.
        val themeEntityList: MutableList<ThemeEntity> = mutableListOf()

        themeEntityList.add(
            ThemeEntity(
                0,
                context.getString(R.string.pref_theme_yellow_summary),
                R.style.AgfanTheme_Yellow_NoActionBar,
                R.color.colorPrimaryYellow
            )
        )

        themeEntityList.add(
            ThemeEntity(
                1,
                context.getString(R.string.pref_theme_orange_summary),
                R.style.AgfanTheme_Orange_NoActionBar,
                R.color.colorPrimaryOrange
            )
        )

        themeEntityList.add(
            ThemeEntity(
                2,
                context.getString(R.string.pref_theme_pink_summary),
                R.style.AgfanTheme_Pink_NoActionBar,
                R.color.colorPrimaryPink
            )
        )

        themeEntityList.add(
            ThemeEntity(
                3,
                context.getString(R.string.pref_theme_green_summary),
                R.style.AgfanTheme_Green_NoActionBar,
                R.color.colorPrimaryGreen
            )
        )

        themeEntityList.add(
            ThemeEntity(
                4,
                context.getString(R.string.pref_theme_purple_summary),
                R.style.AgfanTheme_Purple_NoActionBar,
                R.color.colorPrimaryPurple
            )
        )

        return themeEntityList
    }

    /**
     * get theme name
     *
     * @return theme name
     */
    private fun getSelectedThemeName(themeType: Int): String {
        val id: Int
        // Uses the same type numbers as getSelectedTheme, so the name and style for one type
        // always match; types it does not list get the yellow name.
        id = when (themeType) {
            1 -> R.string.pref_theme_orange_summary
            2 -> R.string.pref_theme_pink_summary
            3 -> R.string.pref_theme_green_summary
            4 -> R.string.pref_theme_purple_summary
            else -> R.string.pref_theme_yellow_summary
        }
        return context.getString(id)
    }

    /**
     * get theme color id
     *
     * @return theme color id
     */
    private fun getThemeColorPrimaryRes(themeType: Int): Int {
        val themeColors = getThemeColors()
        // The type is used as an index into getThemeColors, whose order matches the types: 2 gives
        // pink, while 5 or higher gives yellow.
        return if (themeType < themeColors.size) {
            themeColors[themeType]
        } else R.color.colorPrimaryYellow
    }

    private fun getThemeColors(): IntArray {
        return intArrayOf(
            R.color.colorPrimaryYellow,
            R.color.colorPrimaryOrange,
            R.color.colorPrimaryPink,
            R.color.colorPrimaryGreen,
            R.color.colorPrimaryPurple
        )
    }
}

package app.lib.core.common.base.util;

import android.content.Context;

import jp.gr.java_conf.gibsonnishi.agfanplayer.R;

/**
 * Colour theme index of the older Java screens (0 default, 1 dark, 2 pink, 3 green, 4 yellow, the
 * order of ThemeSelectDialogFragment's list), kept in SharedPreferences.
 */
public class ThemeHelper {
    /** The app's colour themes for each index; it has no dark one, so dark uses the default. */
    private static final int[] THEMES = {R.style.AppTheme, R.style.AppTheme,
            R.style.AgfanTheme_Pink_NoActionBar, R.style.AgfanTheme_Green_NoActionBar, R.style.AgfanTheme_Yellow_NoActionBar};
    private static final int[] NAMES = {R.string.theme_color_default_text, R.string.theme_color_dark_text,
            R.string.theme_color_pink_text, R.string.theme_color_green_text, R.string.theme_color_yellow_text};

    public static int getThemeIndex(Context context) {
        return context.getSharedPreferences("app_preferences2", Context.MODE_PRIVATE).getInt("theme_index", 0);
    }

    public static void setThemeIndex(Context context, int index) {
        context.getSharedPreferences("app_preferences2", Context.MODE_PRIVATE).edit().putInt("theme_index", index).apply();
    }

    public static int getTheme(Context context) {
        return THEMES[getThemeIndex(context)];
    }

    public static int getThemeResId(Context context) {
        return getTheme(context);
    }

    public static String getThemeName(Context context) {
        return context.getString(NAMES[getThemeIndex(context)]);
    }
}

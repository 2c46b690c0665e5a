/*
 * Saves the theme choice as its enum name in private SharedPreferences. Reads return LIGHT when
 * nothing is stored.
 */
package ru.bravania.lib.std.android.theme

import android.content.Context
import android.content.SharedPreferences

private const val PREFS_NAME = "ThemeStorage"
private const val KEY_THEME = "theme"

class ThemeStorageImpl(private val context: Context) : ThemeStorage {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    override fun getCurrentTheme(): AppTheme {
        // valueOf throws IllegalArgumentException if the stored string is not the name of an
        // AppTheme constant.
        val theme = prefs.getString(KEY_THEME, AppTheme.LIGHT.name)
        return if (theme != null) {
            AppTheme.valueOf(theme)
        } else {
            AppTheme.LIGHT
        }
    }

    override fun setAppTheme(theme: AppTheme) {
        // apply writes to disk asynchronously but updates the in-memory value at once, so a
        // getCurrentTheme that follows already sees the new theme.
        prefs.edit().putString(KEY_THEME, theme.name).apply()
    }
}

/*
 * Persists the chosen theme; AppThemeManager treats a null read as LIGHT.
 */
package ru.bravania.lib.std.android.theme

interface ThemeStorage {
    fun getCurrentTheme(): AppTheme?
    fun setAppTheme(theme: AppTheme)
}

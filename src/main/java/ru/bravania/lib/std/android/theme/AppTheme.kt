/*
 * Theme choices; SYSTEM follows the device's current night mode.
 */
package ru.bravania.lib.std.android.theme

enum class AppTheme{
    LIGHT,
    DARK,
    SYSTEM
}

/*
 * Lists the two map themes, light and dark.
 */
package ru.bravania.app.feature.device.map.model

enum class ItemMapThemeType {
    LIGHT_THEME,
    DARK_THEME
}

/*
 * Pairs a light or dark map theme with its icon set.
 */
package ru.bravania.app.feature.device.map.model

data class ItemMapTheme(
    val themeType: ItemMapThemeType,
    val mapIcons: MapIcons
)

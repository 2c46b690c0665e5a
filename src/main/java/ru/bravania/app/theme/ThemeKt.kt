/*
 * Decides whether the map is drawn dark: follow the app's night mode, force dark, or treat any
 * other theme type as light.
 */
package ru.bravania.app.theme

import android.content.Context
import ru.bravania.app.map.ItemMapThemeType
import ru.bravania.app.ui.getNightMode

fun Context.isMapThemeDark(theme: ItemMapThemeType) = when (theme) {
    ItemMapThemeType.FOLLOW_APP_THEME -> {
        resources.configuration.getNightMode()
    }

    ItemMapThemeType.DARK_THEME -> {
        true
    }

    else -> {
        false
    }
}

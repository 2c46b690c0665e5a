/*
 * Pairs main screen settings with the selected map theme as one value.
 */
package ru.bravania.app.map

import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings

internal data class MapThemeData(
    val mainScreenSettings: MainScreenSettings,
    val selectedMapTheme: AppSettings.Maps.Theme,
)

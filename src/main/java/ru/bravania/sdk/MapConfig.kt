/*
 * Holds the default map provider and map theme for the SDK.
 */
package ru.bravania.sdk

import ru.bravania.sdk.appsettings.domain.model.AppSettings

data class MapConfig(
        val defaultMap: MapType = MapType.GOOGLE,
        val defaultMapTheme: AppSettings.Maps.Theme = AppSettings.Maps.Theme.LIGHT
)

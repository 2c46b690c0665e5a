/*
 * Pairs the app's map settings with the source they came from, which defaults to LOCAL.
 */
package ru.bravania.app.feature.device.map.settings

data class MapSettings(val source: MapSettingsSource = MapSettingsSource.LOCAL, val mapAppSettings: MapAppSettings)

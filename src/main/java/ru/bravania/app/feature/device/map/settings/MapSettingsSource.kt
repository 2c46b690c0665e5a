/*
 * Source of a MapSettings value: either ACTION or LOCAL.
 */
package ru.bravania.app.feature.device.map.settings

enum class MapSettingsSource {
    ACTION,
    LOCAL
}

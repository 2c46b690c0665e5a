/*
 * A reading carrying its source type, a display string and an icon.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

data class ItemTemperatureImpl(
        val type: ItemTemperatureType,
        val value: String,
        val icon: ItemSmartComfortOptionIcon
) : ItemTemperature()

/*
 * Pairs a color's integer value with a flag saying whether it is selected.
 */
package ru.bravania.app.feature.device.settings.geofences.models

data class ItemColor (
    val intValue: Int,
    val selected: Boolean
)

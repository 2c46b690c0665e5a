/*
 * Holds one tooltip's speed and time, both kept as plain strings.
 */
package ru.bravania.app.feature.device.map

data class SpeedTooltip(
    val speed: String,
    val time: String
)

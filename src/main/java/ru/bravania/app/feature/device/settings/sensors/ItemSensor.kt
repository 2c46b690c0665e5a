/*
 * Holds one sensor reading along with the lower and upper limits used when the reading falls
 * outside the known bands.
 */
package ru.bravania.app.feature.device.settings.sensors

data class ItemSensor(
    val min:Int,
    val max:Int,
    val value:Int
)

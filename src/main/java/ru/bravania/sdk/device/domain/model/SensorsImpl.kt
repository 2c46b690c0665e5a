/*
 * Six independent boolean flags: two shock levels, tilt, move, and left and right extras.
 */
package ru.bravania.sdk.device.domain.model

data class SensorsImpl(
    val shockLow: Boolean,
    val shockHigh: Boolean,
    val tilt: Boolean,
    val move: Boolean,
    val extraLeft: Boolean,
    val extraRight: Boolean
): Sensors()

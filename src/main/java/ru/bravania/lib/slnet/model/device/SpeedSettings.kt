/*
 * Holds two optional integer speed settings, speedAboveAvg and overSpeed, each null by default.
 */
package ru.bravania.lib.slnet.model.device

data class SpeedSettings(
    val speedAboveAvg: Int? = null,
    val overSpeed: Int? = null
)

/*
 * Groups a list of battery readings with a prevBattery reading and a short text.
 */
package ru.bravania.app.feature.device.batterychart.model

data class BarBattery(
    val batteryData: List<Battery>,
    val prevBattery: Battery,
    val descShort: String
)

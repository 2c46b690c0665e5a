/*
 * Groups a device's alias, phone, serial, numeric id and firmware values.
 */
package ru.bravania.lib.statistics.model

data class StatisticsDeviceInfo(
        val alias: String,
        val phone: String,
        val serial: String,
        val id: Long,
        val firmware: String
)

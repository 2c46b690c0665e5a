/*
 * Loaded history result: chart bars, info, nullable critical and autostart values, a dataLimit
 * date and the data source.
 */
package ru.bravania.app.feature.device.batterychart.model

import java.util.Date

data class ItemsBatteryHistoryImpl(
    val items: List<BarBattery>,
    val info: ItemsBatteryHistoryInfo,
    val criticalValue: Float?,
    val autostartByBatteryValue: Float?,
    val dataLimit: Date,
    val source: ItemsDataSource
) : ItemsBatteryHistory()

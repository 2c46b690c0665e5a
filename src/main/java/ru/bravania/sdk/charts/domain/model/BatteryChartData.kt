/*
 * Bundles chart points with a critical threshold, a data limit date and an origin.
 */
package ru.bravania.sdk.charts.domain.model

import java.util.Date

data class BatteryChartData(
    val criticalValue: CriticalValue,
    val data: List<BatteryData>,
    val dataLimit: Date,
    val source: Source,
)

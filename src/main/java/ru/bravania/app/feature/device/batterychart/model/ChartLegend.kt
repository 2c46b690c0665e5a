/*
 * Flags whether the chart legend shows the critical and autostart values; default() returns both
 * flags false.
 */
package ru.bravania.app.feature.device.batterychart.model

data class ChartLegend(
    val criticalValueIsVisible: Boolean,
    val autostartValueIsVisible: Boolean
) {
    companion object {
        fun default() = ChartLegend(
            criticalValueIsVisible = false,
            autostartValueIsVisible = false,
        )
    }
}

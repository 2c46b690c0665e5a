/*
 * Sets up an MPAndroidChart BarChart for battery history. initBatteryChart turns off the
 * description, legend, zooming and borders, styles the bottom x axis and the left y axis through
 * the private helpers, hides the right axis, then fixes the viewport offsets from the axis text
 * sizes. setBatteryChartLimitLine adds a dashed horizontal line to the left axis. Call
 * initBatteryChart first, because the offsets read the text sizes that the helpers set.
 */
package ru.bravania.app.feature.device.batterychart.ui

import androidx.annotation.ColorInt
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter

object BatteryBarChartManager {

    fun initBatteryChart(
        chart: BarChart,
        xValueFormatter: ValueFormatter,
        yValueFormatter: ValueFormatter,
        @ColorInt textColor: Int,
        @ColorInt gridLineColor: Int
    ) {
        with(chart) {
            description.isEnabled = false
            legend.isEnabled = false
            setDoubleTapToZoomEnabled(false)
            setDrawGridBackground(false)
            setDrawBorders(false)
            setScaleEnabled(false)

            val xAxis = xAxis
            setupBatteryXAxis(xAxis, xValueFormatter, textColor)

            val yAxis = axisLeft
            setupBatteryAxisLeft(yAxis, yValueFormatter, textColor, gridLineColor)

            axisRight.isEnabled = false

            // Fixed offsets replace the chart's own offset calculation. With the sizes set above,
            // the left offset is three times the left-axis text size of 14 and the bottom offset
            // is twice the x-axis size of 12, both after the library's dp-to-pixel conversion.
            setViewPortOffsets(
                /* offsetLeft = */ chart.axisLeft.textSize * OFFSET_LEFT_AXIS_MULTIPLIER,
                /* offsetTop = */ chart.axisLeft.textSize,
                /* offsetRight = */ DEFAULT_VIEW_PORT_OFFSET,
                /* offsetBottom = */ chart.xAxis.textSize * OFFSET_BOTTOM_AXIS_MULTIPLIER
            )
        }
    }

    /**
     * Each call adds another limit line at limitLineValue, and earlier lines stay on the axis.
     */
    fun setBatteryChartLimitLine(
        chart: BarChart,
        limitLineValue: Float,
        @ColorInt limitLineColor: Int
    ) {
        with(chart.axisLeft) {
            LimitLine(limitLineValue).apply {
                enableDashedLine(
                    DASH_LENGTH_DP,
                    DASH_SPACE_LENGTH_DP,
                    DASH_PHASE
                )
                lineColor = limitLineColor
            }.also(this::addLimitLine)
        }
    }

    private fun setupBatteryXAxis(
        xAxis: XAxis,
        xValueFormatter: ValueFormatter,
        @ColorInt textColor: Int
    ) {
        xAxis.apply {
            setCenterAxisLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(true)
            setTextColor(textColor)
            valueFormatter = xValueFormatter
            position = XAxis.XAxisPosition.BOTTOM
            textSize = TEXT_SIZE
            yOffset = Y_OFFSET
            // Granularity 1 keeps x labels at least one unit apart, so there is at most one label
            // per bar index.
            granularity = GRANULARITY
            isGranularityEnabled = true
        }
    }

    private fun setupBatteryAxisLeft(
        yAxis: YAxis,
        yValueFormatter: ValueFormatter,
        @ColorInt textColor: Int,
        @ColorInt gridLineColor: Int
    ) {
        yAxis.apply {
            setCenterAxisLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(true)
            setTextColor(textColor)
            // Grid lines share the dash pattern used by limit lines.
            enableGridDashedLine(
                DASH_LENGTH_DP,
                DASH_SPACE_LENGTH_DP,
                DASH_PHASE
            )
            gridColor = gridLineColor
            valueFormatter = yValueFormatter
            textSize = TEXT_SIZE_BIG
            xOffset = X_OFFSET
            granularity = GRANULARITY
            isGranularityEnabled = true
        }
    }

}

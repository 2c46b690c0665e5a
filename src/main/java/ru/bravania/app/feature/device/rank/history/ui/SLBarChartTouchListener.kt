/*
 * Handles tap highlighting for SLBarChart. A tap on a different value highlights it, while a tap
 * on the same value or on empty space clears the highlight only when the chart's deselect flag is
 * set.
 */
package ru.bravania.app.feature.device.rank.history.ui

import android.view.MotionEvent
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartTouchListener

class SLBarChartTouchListener(private val chart: SLBarChart) : BarLineChartTouchListener(chart, chart.viewPortHandler.matrixTouch, 3f) {

    override fun performHighlight(h: Highlight?, e: MotionEvent?) {
        when {
            // A null h also falls through to the deselect branch.
            h != null && !h.equalTo(mLastHighlighted) -> {
                // Passing true makes the chart notify its value-selected listener.
                chart.highlightValue(h, true)
                mLastHighlighted = h
            }

            chart.isHighLightDeselectPerTapEnable -> {
                chart.highlightValue(null, true)
                mLastHighlighted = null
            }
        }
    }
}

/*
 * A bar chart view that installs SLBarChartTouchListener and exposes the flag that listener reads
 * to decide whether a repeated tap clears the highlight.
 */
package ru.bravania.app.feature.device.rank.history.ui

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart

class SLBarChart @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : BarChart(context, attributeSet, defStyle) {

    var isHighLightDeselectPerTapEnable = true

    init {
        onTouchListener = SLBarChartTouchListener(this)
    }
}

/*
 * Draws bars and highlighted bars with fully rounded ends instead of the library's square
 * rectangles. drawDataSet turns one data set into pixel bounds inside a BarBuffer and walks them
 * four floats at a time. It skips bars left of the viewport, stops at the first bar past its right
 * edge, and draws a rounded rect, or a circle for a zero-height bar. drawHighlighted rebuilds a
 * single bar into the inherited mBarRect through prepareBarHighlight and paints it in the entry's
 * ChartEntryData color when one is attached. The corner radius is always half the bar's pixel
 * width.
 */
package ru.bravania.app.feature.device.rank.history.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import ru.bravania.app.feature.device.rank.history.model.ChartEntryData
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Bar bounds are stored in a BarBuffer as groups of four values: left, top, right, bottom
private const val NO_DATA_VALUE = 0F

/**
 * This is the step between bars in the buffer, so j / 4 is the bar's entry index.
 */
private const val RECT_BOUND_COUNT = 4

private const val RECT_TOP_OFFSET = 1

private const val RECT_BOTTOM_OFFSET = 3

private const val RECT_LEFT_OFFSET = 0

private const val RECT_RIGHT_OFFSET = 2

class CustomBarChartRenderer(chart: BarChart) :
    BarChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    /**
     * The color is only replaced when the entry carries ChartEntryData, so otherwise the previous
     * highlight's color is reused.
     */
    private val highlightPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>?) {
        indices?.forEach { highlightItem ->
            val dataSet = mChart.barData.getDataSetByIndex(highlightItem.dataSetIndex)
            val barEntry = dataSet.getEntryForXValue(highlightItem.x, highlightItem.y) as BarEntry
            val trans = mChart.getTransformer(dataSet.axisDependency)

            // This fills mBarRect in pixels for a bar spanning halfWidth on each side of x, from 0
            // up to y; with barWidth 0.8, x = 3 spans 2.6 to 3.4 before the transform.
            prepareBarHighlight(barEntry.x, barEntry.y, 0f, mChart.barData.halfWidth, trans)
            // The top center of the bar becomes the point the marker is anchored to.
            highlightItem.setDraw(mBarRect.centerX(), mBarRect.top)

            (barEntry.data as? ChartEntryData)?.let { highlightPaint.color = it.color }
            // A bar 20 px wide gets radius 10, which turns both ends into semicircles.
            val radius = mBarRect.radius

            // A bar without height is drawn as a dot
            if (mBarRect.noData) {
                // The centre sits one radius above the bottom so the dot rests on the baseline.
                c?.drawCircle(mBarRect.centerX(), mBarRect.bottom - radius, radius, highlightPaint)
            } else {
                c?.drawRoundRect(mBarRect, radius, radius, highlightPaint)
            }
        }
    }

    override fun drawDataSet(c: Canvas?, dataSet: IBarDataSet?, index: Int) {
        if (dataSet == null) return
        val trans = mChart.getTransformer(dataSet.axisDependency)

        // If the buffers have not been created yet, nothing is drawn.
        mBarBuffers?.let {
            val buffers = it[index]
            // All settings must be applied before feed, because feed uses them when computing the
            // bounds.
            buffers.setPhases(mAnimator.phaseX, mAnimator.phaseY)
            buffers.setDataSet(index)
            buffers.setBarWidth(mChart.barData.barWidth)
            buffers.setInverted(mChart.isInverted(dataSet.axisDependency))
            buffers.feed(dataSet)

            // Values are converted to pixels in place, so every later check compares screen
            // coordinates.
            trans.pointValuesToPixel(buffers.buffer)

            var j = 0
            while (j < buffers.size()) {
                if (!mViewPortHandler.isInBoundsLeft(buffers.buffer[j + RECT_RIGHT_OFFSET])) {
                    j += RECT_BOUND_COUNT
                    continue
                }

                // Bars are taken in feed order, and the loop ends at the first one starting past
                // the right edge.
                if (!mViewPortHandler.isInBoundsRight(buffers.buffer[j + RECT_LEFT_OFFSET])) {
                    break
                }

                // For example, j = 8 picks the color of the third bar.
                mRenderPaint.color = dataSet.getColor(j / RECT_BOUND_COUNT)
                val radius = buffers.radius(j)

                if (buffers.noData(j)) {
                    // Screen y grows downward, so max keeps the dot no higher than the chart's
                    // middle; with a center of 150, a bottom of 300 and a radius of 10, the dot is
                    // centered at 290.
                    c?.drawCircle(buffers.centerX(j),
                        max(mChart.contentRect.centerY(), buffers.centerY(j)),
                        min(mChart.contentRect.centerY(), radius),
                        mRenderPaint
                    )
                } else {
                    c?.drawRoundRect(
                        RectF(buffers.buffer[j], buffers.buffer[j + RECT_TOP_OFFSET], buffers.buffer[j + RECT_RIGHT_OFFSET], buffers.buffer[j + RECT_BOTTOM_OFFSET]),
                        radius,
                        radius,
                        mRenderPaint
                    )
                }

                j += RECT_BOUND_COUNT
            }
        }
    }

    private val RectF.radius
        get() = abs(right - left) / 2

    /**
     * This is true only when the pixel height is exactly zero.
     */
    private val RectF.noData
        get() = top - bottom == NO_DATA_VALUE

    /**
     * Each bufferIndex is the start of one bar's four values; the radius is half the distance
     * between left and right.
     */
    private fun BarBuffer.radius(bufferIndex: Int) = abs(buffer[bufferIndex] - buffer[bufferIndex + RECT_RIGHT_OFFSET]) / 2
    private fun BarBuffer.centerX(bufferIndex: Int) = (buffer[bufferIndex] + buffer[bufferIndex + RECT_RIGHT_OFFSET]) / 2
    /**
     * The result is bottom minus half the width, the centre of a circle resting on the baseline.
     */
    private fun BarBuffer.centerY(bufferIndex: Int) = buffer[bufferIndex + RECT_BOTTOM_OFFSET] - abs(buffer[bufferIndex] - buffer[bufferIndex + RECT_RIGHT_OFFSET]) / 2
    private fun BarBuffer.noData(bufferIndex: Int) = buffer[bufferIndex + RECT_TOP_OFFSET] - buffer[bufferIndex + RECT_BOTTOM_OFFSET] == NO_DATA_VALUE

    /**
     * This is measured in chart x units, not pixels.
     */
    private val BarData.halfWidth
        get() = barWidth / 2f
}

/*
 * Draws a battery bar chart in which each bar carries its own charge curve: a smooth line with a
 * drawable fill that spans the bar's x slot, built from the BatteryEntryData attached to the bar
 * entry. drawDataSet walks the bar buffer's rectangles, draws each bar's curve and then its
 * rectangle, with the colour alternating by index. drawHighlighted paints the selected bar's
 * rectangle and redraws the curve of every bar, using enabled colours for the selected bar and
 * disabled colours for the rest. Both use getAndInitBarBuffer for bar geometry and
 * drawHorizontalBezier, which hands a copy of its path to drawCubicFill.
 */
package ru.bravania.app.feature.device.batterychart.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.renderer.BarLineScatterCandleBubbleRenderer
import com.github.mikephil.charting.utils.Transformer
import ru.bravania.app.feature.device.batterychart.model.Battery
import ru.bravania.app.feature.device.batterychart.ui.model.BatteryEntryData

/**
 * Passes the chart's own animator and viewport handler to the base class, so bars and curves
 * follow the chart's animation phases and content area.
 */
class BatteryChartRenderer(
    private val chart: BarChart
) : BarChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    /**
     * Created on the first highlight and then reused. When an entry lacks BatteryEntryData, its
     * colour stays as it was set for the previous highlight.
     */
    private val highlightPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * For each highlight, looks up the entry at its x and y, fills that bar's rectangle from the
     * entry value down to zero, records the rectangle's top centre, then redraws the charge curves
     * of all bars in the data set.
     */
    override fun drawHighlighted(c: Canvas, indices: Array<out Highlight>?) {
        val barData = mChart.barData
        indices?.forEach { highlight ->
            val set = barData.getDataSetByIndex(highlight.dataSetIndex) as IBarDataSet
            val e = set.getEntryForXValue(highlight.x, highlight.y)

            val trans = mChart.getTransformer(set.axisDependency)

            // Only the buffer's size is used below, to count the bars; its values are not
            // converted to pixels here.
            val buffer = getAndInitBarBuffer(set, highlight.dataSetIndex)

            // prepareBarHighlight takes half the bar width, so the rectangle spans x plus or minus
            // halfWidth, and it converts the rectangle to pixels with the animation phase.
            prepareBarHighlight(
                /* x = */ e.x,
                /* y1 = */ e.y,
                /* y2 = */ 0f,
                /* barWidth = */ barData.halfWidth,
                /* trans = */ trans
            )

            // The top centre of the highlighted rectangle is stored as the highlight's draw
            // position, which the chart uses when placing a marker.
            highlight.setDraw(
                /* x = */ mBarRect.centerX(),
                /* y = */ mBarRect.top
            )

            highlightPaint.apply {
                (e.data as? BatteryEntryData)?.let { entryData ->
                    color = chart.context.getColor(entryData.barColorEnabledId)
                }
            }

            // draw highlighted bar
            c.drawRect(mBarRect, highlightPaint)

            // draw line
            for (j in 0 until buffer.size() step RECT_BOUND_COUNT) {
                // Each bar takes RECT_BOUND_COUNT floats in the buffer, so j = 8 is bar 2.
                val i = j / RECT_BOUND_COUNT

                val en = set.getEntryForIndex(i)
                val enEntryData = (en.data as? BatteryEntryData)
                if (enEntryData == null) continue

                // prevBatteryEntry is put first, so it becomes the curve's point at the bar's left
                // edge, x = i - 0.5.
                val batteries = enEntryData.itemsBattery.toMutableList().apply {
                    add(0, enEntryData.prevBatteryEntry)
                }

                // draw line & fill
                val isSelectedBefore = i == e.x.toInt()
                drawHorizontalBezier(
                    canvas = c,
                    dataSet = batteries.toData(i),
                    lineColorId = if (isSelectedBefore) {
                        enEntryData.lineColorId
                    } else {
                        enEntryData.lineColorDisabledId
                    },
                    fillDrawableId = if (isSelectedBefore) {
                        enEntryData.fillDrawableEnabledId
                    } else {
                        enEntryData.fillDrawableDisabledId
                    }
                )
            }
        }
    }

    /**
     * Replaces the library's bar drawing. It converts the buffer to pixels once, then for each bar
     * in view draws the charge curve and fill before the rectangle, so the rectangle is painted
     * over them.
     */
    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet?, index: Int) {
        if (dataSet == null || mBarBuffers == null) return

        val buffer = getAndInitBarBuffer(dataSet, index)
        mChart.getTransformer(dataSet.axisDependency).pointValuesToPixel(buffer.buffer)

        for (j in 0 until buffer.size() step RECT_BOUND_COUNT) {
            // Skips bars whose right edge lies left of the content area, and stops at the first
            // bar whose left edge is past the right edge, relying on entries being in ascending x
            // order.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + RECT_RIGHT_OFFSET])) continue
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) return

            val i = j / RECT_BOUND_COUNT

            val e = dataSet.getEntryForIndex(i) as BarEntry
            val entry = e.data as? BatteryEntryData
            // Without BatteryEntryData, no curve is drawn and the rectangle keeps mRenderPaint's
            // current colour, which may be the previous bar's.
            if (entry != null) {
                // data to draw
                val batteries = entry.itemsBattery.toMutableList().apply {
                    add(0, entry.prevBatteryEntry)
                }
                // draw line & fill
                drawHorizontalBezier(
                    canvas = c,
                    dataSet = batteries.toData(i),
                    lineColorId = entry.lineColorId,
                    fillDrawableId = entry.fillDrawableId
                )

                // draw rect
                mRenderPaint.color = getBarColor(i, entry)
            }

            // At this point the buffer values are left, top, right and bottom in pixels.
            c.drawRect(
                buffer.buffer[j],
                buffer.buffer[j + RECT_TOP_OFFSET],
                buffer.buffer[j + 2],
                buffer.buffer[j + RECT_BOTTOM_OFFSET],
                mRenderPaint
            )
        }
    }

    /**
     * Рисует сглаженную линию заряда столбца с заливкой под ней.
     */
    private fun drawHorizontalBezier(
        canvas: Canvas?,
        dataSet: ILineDataSet,
        @ColorRes lineColorId: Int,
        @DrawableRes fillDrawableId: Int
    ) {
        // Works in value coordinates: the path is built from entry x and y, filled, and only then
        // converted to pixels for the stroke.
        val spline = Path()
        val spline2 = Path()
        val paint = Paint()

        val phaseY = mAnimator.phaseY

        val trans = mChart.getTransformer(dataSet.axisDependency)
        // Limits the drawn points to those inside the chart's visible x range. range is an index
        // span, so range 0 means a single point.
        mXBounds[mChart] = dataSet

        spline.reset()

        // With fewer than two visible points the path stays empty, and the fill then runs only
        // along y = 0 and encloses no area.
        if (mXBounds.range >= 1) {
            var prev = dataSet.getEntryForIndex(mXBounds.min)
            var cur = prev

            spline.moveTo(cur.x, cur.y * phaseY)

            for (j in mXBounds.min + 1..mXBounds.range + mXBounds.min) {
                prev = cur
                cur = dataSet.getEntryForIndex(j)

                // Both control points sit at the horizontal midpoint, one at each end's height, so
                // the curve leaves and enters each point flat. For example, points (1.5, 80) and
                // (1.75, 60) give controls (1.625, 80) and (1.625, 60), before phaseY scaling.
                val controlX = prev.x + (cur.x - prev.x) / 2.0f

                spline.cubicTo(
                    /* x1 = */ controlX,
                    /* y1 = */ prev.y * phaseY,
                    /* x2 = */ controlX,
                    /* y2 = */ cur.y * phaseY,
                    /* x3 = */ cur.x,
                    /* y3 = */ cur.y * phaseY
                )
            }
        }

        // A copy goes to drawCubicFill because that method closes and transforms the path it
        // receives, while the original stays open for the stroke.
        spline2.reset()
        spline2.addPath(spline)

        drawCubicFill(
            /* c = */ canvas,
            /* dataSet = */ dataSet,
            /* spline = */ spline2,
            /* trans = */ trans,
            /* bounds = */ mXBounds,
            /* fillDrawable = */ fillDrawableId
        )

        paint.apply {
            color = requireNotNull(chart.context.getColor(lineColorId))
            style = Paint.Style.STROKE
            strokeWidth = dataSet.lineWidth
        }

        // The path is converted only now, after the fill has used its own copy, so it is not
        // transformed twice.
        trans.pathValueToPixel(spline)
        canvas?.drawPath(spline, paint)
        paint.pathEffect = null
    }

    /**
     * Fills the area under the provided cubic-spline with the given drawable.
     *
     * @param canvas         the canvas to draw on
     * @param dataSet        contains the ILineDataSet that describes the spline
     * @param spline         the cubic-spline path
     * @param trans          the transformer from values to pixels
     * @param bounds         boundaries of this data set
     * @param fillDrawableId the drawable used for the fill
     */
    private fun drawCubicFill(
        canvas: Canvas?,
        dataSet: ILineDataSet,
        spline: Path,
        trans: Transformer,
        bounds: BarLineScatterCandleBubbleRenderer.XBounds,
        @DrawableRes fillDrawableId: Int
    ) {
        if (canvas == null) return

        // Drops from the last visible point to y = 0 and runs back along the baseline to the first
        // point, closing the area under the curve.
        spline.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).x, 0f)
        spline.lineTo(dataSet.getEntryForIndex(bounds.min).x, 0f)
        spline.close()

        trans.pathValueToPixel(spline)

        // The drawable is bounded to the whole content area but clipped to the curve's area, so a
        // gradient scales to the chart rather than to each curve. restoreToCount removes the clip,
        // and a null drawable leaves the area unfilled.
        val drawable = AppCompatResources.getDrawable(chart.context, fillDrawableId)
        if (drawable != null) {
            val save = canvas.save()
            canvas.clipPath(spline)
            val left = mViewPortHandler.contentLeft().toInt()
            val top = mViewPortHandler.contentTop().toInt()
            val right = mViewPortHandler.contentRight().toInt()
            val bottom = mViewPortHandler.contentBottom().toInt()
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
            canvas.restoreToCount(save)
        }
    }

    /**
     * Sets the phases, data set index, bar width and inversion before feed, which computes each
     * bar's rectangle in value coordinates from them. Callers convert the rectangles to pixels
     * when they need to.
     */
    private fun getAndInitBarBuffer(dataSet: IBarDataSet, index: Int): BarBuffer {
        val buffer = mBarBuffers[index]
        buffer.setPhases(mAnimator.phaseX, mAnimator.phaseY)
        buffer.setDataSet(index)
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))

        buffer.feed(dataSet)
        return buffer
    }

    @ColorInt
    private fun getBarColor(index: Int, entryData: BatteryEntryData): Int {
        val lineColor = when (index % 2) {
            0 -> entryData.barColorId
            else -> entryData.barColorEmptyId
        }
        return chart.context.getColor(lineColor)
    }

    /**
     * Keeps the battery order, so the first item lands at the bar's left edge and the last at its
     * right edge.
     */
    private fun List<Battery>.toDataSet(indexBar: Int): List<Entry> {
        return this.mapIndexed { index, value ->
            Entry(countXPointOfLine(indexBar, index, this.size), value.value)
        }
    }

    private fun List<Battery>.toData(indexBar: Int): LineDataSet {
        // The LineDataSet only holds the curve's points, and its label is empty.
        return LineDataSet(toDataSet(indexBar), EMPTY).apply {
            lineWidth = LINE_WIDTH
        }
    }

    /**
     * Делит ширину столбца пополам.
     */
    private val BarData.halfWidth: Float
        get() = this.barWidth / 2

    /**
     * Точки для построения линии заряда находятся в начале и в конце каждого уровня оси xAxis с шагом 1.
     * Поэтому при заданном индексе столбца диаграммы мы начинаем с (i - 0.5)
     * и увеличиваем с помощю простейшей пропорции c шагом (1 / (size - 1))
     *
     * @param indexBar индекс столбца
     * @param index индекс точки в то столбце
     * @param size размерность точек в столбце
     */
    private fun countXPointOfLine(indexBar: Int, index: Int, size: Int): Float {
        // For bar 2 with 5 points this gives 1.5, 1.75, 2.0, 2.25 and 2.5. The span is one x unit
        // whatever the bar width, and size must be at least 2 for the step to be finite.
        return (indexBar - 0.5 + (index * (1.0 / (size - 1)))).toFloat()
    }
}

/*
 * Draws horizontal divider lines under payment history rows when the list's adapter is a
 * ConcatAdapter containing a PaymentHistoryAdapter. For each visible child bound by that adapter,
 * it peeks the child's item and the next one. A line goes at the child's bottom edge only when
 * both are ItemPaymentHistoryImpl and either both periods are ItemPaymentHistoryPeriodImpl ending
 * on the same day, or neither is. The paint and margin are built lazily from the context on the
 * first draw.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.R
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPeriodImpl
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor

internal class DividerDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {

    /**
     * Built on first use, so the theme colour is read once, and every divider line shares it.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = context.getThemeColor(R.attr.dividerColor)
        }
    }

    /**
     * 16 dp is converted to pixels once; at a density of 2 this is 32 px.
     */
    private val startMargin: Float by lazy {
        context.dpToPx(START_MARGIN_DP)
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // With any other adapter setup, such as a plain PaymentHistoryAdapter without a
        // ConcatAdapter, nothing is drawn.
        val adapter = parent.adapter as? ConcatAdapter ?: return
        val paymentHistoryAdapter = adapter.adapters
            .filterIsInstance<PaymentHistoryAdapter>()
            .firstOrNull()
            ?: return
        // Skips the last item, because each divider compares an item with the one after it.
        for (childIndex in 0 until parent.childCount) {
            val currentChild = parent.getChildAt(childIndex) ?: continue
            val holder = parent.getChildViewHolder(currentChild)
            // Rows from other adapters in the concat are skipped, so bindingAdapterPosition is an
            // index into the history adapter itself.
            if (holder.bindingAdapter !== paymentHistoryAdapter) continue
            val i = holder.bindingAdapterPosition
            if (i == RecyclerView.NO_POSITION || i >= paymentHistoryAdapter.itemCount - 1) continue
            val currentItem = paymentHistoryAdapter.getOrNull(i) as? ItemPaymentHistoryImpl
                ?: continue
            val nextItem = paymentHistoryAdapter.getOrNull(i + 1) as? ItemPaymentHistoryImpl
                ?: continue

            val currentPeriod = currentItem.period
            val nextPeriod = nextItem.period

            // Two dated rows get a line only when their end times fall on the same day, so no line
            // marks a change of day. Two undated rows always get one. A dated row next to an
            // undated one gets none.
            if (currentPeriod is ItemPaymentHistoryPeriodImpl && nextPeriod is ItemPaymentHistoryPeriodImpl) {
                if (DateUtil.isSameDay(currentItem.period.to, nextItem.period.to)) {
                    drawDivider(c, currentChild)
                }
            } else if (currentPeriod !is ItemPaymentHistoryPeriodImpl && nextPeriod !is ItemPaymentHistoryPeriodImpl) {
                drawDivider(c, currentChild)
            }
        }
    }

    private fun drawDivider(canvas: Canvas, child: View) {
        val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // The margin is inset on the reading-start side. With left 0, right 1080 and a 32 px
        // margin, LTR draws from 32 to 1080 and RTL draws from 0 to 1048.
        val startX = if (isRtl) child.left.toFloat() else child.left + startMargin
        val endX = if (isRtl) child.right - startMargin else child.right.toFloat()
        // Because this runs from onDrawOver, the line is drawn over the row content at its bottom
        // edge.
        val startY = child.bottom.toFloat()
        canvas.drawLine(
            startX,
            startY,
            endX,
            startY,
            paint,
        )
    }
}

private const val START_MARGIN_DP: Float = 16F

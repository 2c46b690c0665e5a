/*
 * Gives each payment row a bottom inset based on that row and the one after it in the
 * PaymentHistoryAdapter found inside the ConcatAdapter. A row followed by a same-day payment gets
 * no gap. A row at a day boundary, or next to a row that is not a dated payment, gets a fixed gap.
 * The gap is converted from dp once, on first use, and then reused.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPeriodImpl
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.std.android.dpToPx

// Adds a bottom gap after the last payment of each day
internal class DateSpaceDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Lazy, so the dp conversion touches the context only on the first layout pass.
     */
    private val bottomMargin by lazy {
        context.dpToPx(BOTTOM_MARGIN_DP)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? ConcatAdapter ?: return
        val paymentAdapter = adapter.adapters.filterIsInstance<PaymentHistoryAdapter>().firstOrNull() ?: return
        val position = parent.getChildAdapterPosition(view)

        // Both lookups go through getOrNull and a safe cast, so any row that is not an
        // ItemPaymentHistoryImpl becomes null.
        val current = paymentAdapter.getOrNull(position) as? ItemPaymentHistoryImpl
        val next = paymentAdapter.getOrNull(position + 1) as? ItemPaymentHistoryImpl

        val currentPeriod = current?.period
        val nextPeriod = next?.period

        outRect.bottom =
            when {
                // With two dated payments, the gap appears only when their to dates fall on
                // different days. For example, 23:50 followed by 00:10 the next day gets the
                // margin.
                currentPeriod is ItemPaymentHistoryPeriodImpl
                        && nextPeriod is ItemPaymentHistoryPeriodImpl
                        -> {
                    if (DateUtil.isSameDay(currentPeriod.to, nextPeriod.to)) {
                        ZERO
                    } else {
                        bottomMargin.toInt()
                    }
                }
                // Exactly one side is a dated payment here, such as the last payment in the list.
                // That row still gets the gap, and with neither side dated the inset is zero.
                currentPeriod is ItemPaymentHistoryPeriodImpl
                        || nextPeriod is ItemPaymentHistoryPeriodImpl
                -> bottomMargin.toInt()
                else -> ZERO
            }
    }
}

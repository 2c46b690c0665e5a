/*
 * A RecyclerView decoration that finds the PaymentHistoryAdapter inside the list's ConcatAdapter
 * and compares each payment's period end date with the previous payment's. Where the day changes,
 * getItemOffsets adds top space and onDrawOver paints a formatted date label above that child.
 * Both passes use isNewDate and the shared TextDrawable's intrinsic height. Nothing happens unless
 * the list adapter is a ConcatAdapter containing a PaymentHistoryAdapter.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.format.DateUtils
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPeriodImpl
import ru.bravania.app.ui.TextDrawable
import ru.bravania.app.util.DateUtil

// Draws a date header above the first payment of each day
internal class DateDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * A single TextDrawable is reused for every header; its text is replaced before each draw.
     */
    private var drawable: TextDrawable = TextDrawable(context).also { it.setText(EMPTY_STRING) }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? ConcatAdapter ?: return
        val paymentAdapter = adapter.adapters.filterIsInstance<PaymentHistoryAdapter>().firstOrNull() ?: return

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The position comes from the whole ConcatAdapter and is used as-is as an index into
            // the payment adapter.
            val position = parent.getChildAdapterPosition(child)
            // The bounds checks turn out-of-range positions, including RecyclerView's NO_POSITION
            // (-1) for a detached view, into null instead of an index error.
            val history =
                if (paymentAdapter.itemCount > 0 && position >= 0 && position < paymentAdapter.itemCount) paymentAdapter[position] as? ItemPaymentHistoryImpl
                else null
            // For position 0 the previous index is -1, so prevHistory is null and isNewDate
            // reports a new day; this gives the first payment a header.
            val prevHistory =
                if (paymentAdapter.itemCount > 0 && position - 1 >= 0 && position - 1 < paymentAdapter.itemCount) paymentAdapter[position - 1] as? ItemPaymentHistoryImpl
                else null

            if (child != null && isNewDate(history, prevHistory)) {
                // The label is the period's to date with date and abbreviated weekday, formatted
                // for the device locale. A missing date gives an empty label.
                val text = (history?.period as? ItemPaymentHistoryPeriodImpl)?.to?.let {
                    DateUtils.formatDateTime(
                        context,
                        it.time,
                        DateUtils.FORMAT_SHOW_DATE
                                or DateUtils.FORMAT_SHOW_WEEKDAY
                                or DateUtils.FORMAT_ABBREV_WEEKDAY
                    )
                } ?: EMPTY_STRING

                drawable.setText(text)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The header ends at the child's top edge minus its top margin. For example,
                // child.top 300, topMargin 0 and height 48 give bounds from 252 to 300.
                val top = child.top - params.topMargin - drawable.intrinsicHeight
                val bottom = child.top - params.topMargin

                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            }

        }
    }

    /**
     * True when the current item has a period date and the previous item either has none or falls
     * on a different day. A current item without a period date never gets a header.
     */
    private fun isNewDate(curItem: ItemPaymentHistoryImpl?, prevItem: ItemPaymentHistoryImpl?): Boolean {
        val curDate = (curItem?.period as? ItemPaymentHistoryPeriodImpl)?.to ?: return false
        val prevDate = (prevItem?.period as? ItemPaymentHistoryPeriodImpl)?.to ?: return true
        return !DateUtil.isSameDay(curDate, prevDate)
    }

    /**
     * super runs first so outRect starts from the default offsets. A top inset is then set only
     * where a new day begins.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter as? ConcatAdapter ?: return
        val paymentAdapter = adapter.adapters.filterIsInstance<PaymentHistoryAdapter>().firstOrNull() ?: return
        val position = parent.getChildAdapterPosition(view)

        val history =
            if (paymentAdapter.itemCount > 0 && position >= 0 && position < paymentAdapter.itemCount) paymentAdapter[position] as? ItemPaymentHistoryImpl
            else null
        val prevHistory =
            if (paymentAdapter.itemCount > 0 && position - 1 >= 0 && position - 1 < paymentAdapter.itemCount)
                paymentAdapter[position - 1] as? ItemPaymentHistoryImpl else null

        // Reserve room for the date header
        if (isNewDate(history, prevHistory)) {
            // set zeroes left, right and bottom, so only the top gets space.
            outRect.set(0, drawable.intrinsicHeight, 0, 0)
        }
    }
}

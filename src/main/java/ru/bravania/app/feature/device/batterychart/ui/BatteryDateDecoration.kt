/*
 * Draws a date header above the first row of each calendar day in the battery history list, and
 * reserves room for it. getItemOffsets adds top space equal to the header's intrinsic height for
 * rows whose begin date falls on a different day from the previous row; onDrawOver then paints the
 * formatted date into that space. Both passes use isNewDate and BatteryHistoryAdapter.getItem,
 * which returns null outside the list, so the first row always counts as a new day. A single
 * TextDrawable is reused for every header.
 */
package ru.bravania.app.feature.device.batterychart.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.format.DateUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import ru.bravania.app.feature.device.batterychart.model.Battery
import ru.bravania.app.ui.TextDrawable
import ru.bravania.app.util.DateUtil

private const val EMPTY_STRING = ""

class BatteryDateDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * One drawable is shared by all headers; onDrawOver changes its text and bounds before each
     * draw.
     */
    private val drawable by lazy { TextDrawable(context) }

    init {
        // Reading the lazy drawable here creates it when the decoration is constructed, not on the
        // first draw.
        drawable.setText(EMPTY_STRING)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        if (adapter !is BatteryHistoryAdapter) {
            return
        }

        // Headers span the list's width inside its horizontal padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val adapterPosition = parent.getChildAdapterPosition(child)
            val currentPayload = adapter.getItem(adapterPosition)
            // At adapter position 0 this asks for position -1, which gives null, so the first row
            // gets a header.
            val prevPayload = adapter.getItem(adapterPosition - 1)

            if (child == null || !isNewDate(currentPayload, prevPayload)) {
                continue
            }
            // isNewDate returns false for a null current item, so the first branch is always taken
            // here.
            val text = if (currentPayload != null) {
                DateUtils.formatDateTime(context, currentPayload.beginDate.time, dateFormatFlags())
            } else {
                EMPTY_STRING
            }
            drawable.setText(text)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The date header is drawn directly above the first item of each day
            val top = child.top - params.topMargin
            // The header sits in the band just above the child's top margin. For example,
            // child.top 200, topMargin 8 and height 40 give bounds 152 to 192.
            val bottom = top - drawable.intrinsicHeight

            drawable.setBounds(left, bottom, right, top)
            drawable.draw(c)
        }

    }

    /**
     * Returns false when there is no current item, true when there is no previous item, and
     * otherwise true only when the two begin dates fall on different days.
     */
    private fun isNewDate(curItem: Battery?, prevItem: Battery?): Boolean {
        val curBeginDate: Date = curItem?.beginDate ?: return false
        return prevItem?.beginDate?.let { !DateUtil.isSameDay(curBeginDate, it) } ?: true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = parent.adapter
        if (adapter !is BatteryHistoryAdapter) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        val adapterPosition = parent.getChildAdapterPosition(view)
        if (isNewDate(adapter.getItem(adapterPosition), adapter.getItem(adapterPosition - 1))) {
            // This uses the same intrinsic height that onDrawOver uses, so the drawn header fills
            // exactly the reserved gap.
            outRect.set(0, drawable.intrinsicHeight, 0, 0)
        }
    }

    // HELPERS //

    private fun dateFormatFlags() =
        DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY
}

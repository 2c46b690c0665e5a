/*
 * Draws a date header above the first history row of each day and reserves space for it. For each
 * row, getItemOffsets and onDrawOver fetch the row's item and the one before it from
 * HistoryAdapter, then ask isNewDate whether a header belongs there. The offset opens a gap of the
 * header's height, and drawing fills that gap. One TextDrawable is shared by all rows, so its text
 * and bounds are reset before every draw.
 */
package ru.bravania.app.feature.device.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.format.DateUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.ui.TextDrawable
import ru.bravania.app.util.DateUtil

class DateDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var drawable: TextDrawable = TextDrawable(context)

    init {
        drawable.setText(EMPTY_STRING)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter is HistoryAdapter) {
            val adapter = parent.adapter as HistoryAdapter
            val paddingLeft = parent.paddingLeft
            val paddingRight = parent.width - parent.paddingRight

            val childCount = parent.childCount

            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)

                val childPos = parent.getChildAdapterPosition(view)
                val currentItem = adapter.getItem(childPos)
                // Row 0 and a detached view (NO_POSITION) both look up position -1, which yields
                // null. Row 0 still gets a header, while a detached row gets none.
                val prevItem = adapter.getItem(if (childPos != RecyclerView.NO_POSITION) childPos - 1 else -1)

                if (view != null) {
                    if (isNewDate(currentItem, prevItem)) {
                        val text = if (currentItem != null) {
                            DateUtils.formatDateTime(
                                context, currentItem.date.time,
                                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or
                                    DateUtils.FORMAT_ABBREV_WEEKDAY
                            )
                        } else {
                            EMPTY_STRING
                        }
                        drawable.setText(text)

                        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                        // The header fills the gap above the row's top margin. For example, top
                        // 300, margin 8 and height 40 give bounds from 252 to 292.
                        val dividerTop = view.top - layoutParams.topMargin
                        val dividerBottom = dividerTop - drawable.intrinsicHeight

                        drawable.setBounds(paddingLeft, dividerBottom, paddingRight, dividerTop)
                        drawable.draw(c)
                    }
                }

            }
        }
    }

    /**
     * True when the current item has a date and the previous one either has none or falls on
     * another day. A current item without a date never gets a header.
     */
    private fun isNewDate(curItem: ItemHistory?, prevItem: ItemHistory?): Boolean {
        return if (curItem?.date != null) {
            if (prevItem?.date != null) {
                !DateUtil.isSameDay(curItem.date, prevItem.date)
            } else {
                true
            }
        } else {
            false
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter is HistoryAdapter) {
            val adapter = parent.adapter as HistoryAdapter
            val childPos = parent.getChildAdapterPosition(view)
            val currentItem = adapter.getItem(childPos)
            val prevItem = adapter.getItem(if (childPos != RecyclerView.NO_POSITION) childPos - 1 else -1)
            if (isNewDate(currentItem, prevItem)) {
                // This uses Rect's set operator, so only the top offset is nonzero, and it equals
                // the header height.
                outRect[0, drawable.intrinsicHeight, 0] = 0
            }
        } else super.getItemOffsets(outRect, view, parent, state)
    }
}

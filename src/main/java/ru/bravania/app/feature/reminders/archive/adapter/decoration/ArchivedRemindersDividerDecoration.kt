/*
 * Draws a thin horizontal line under each archived reminder whose next item falls on the same
 * calendar day. This separates rows within a day, while a day's last row gets no line. onDraw runs
 * beneath the children, reads the current and next items from ArchivedRemindersAdapter, and asks
 * isSameDate whether to draw. The paint and start inset are built lazily from dp constants on
 * first use. No item offsets are reserved, so the line lies on the child's bottom edge plus its
 * bottom margin.
 */
package ru.bravania.app.feature.reminders.archive.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.R
import ru.bravania.app.feature.reminders.archive.adapter.ArchivedRemindersAdapter
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.std.android.dpToPx

internal class ArchivedRemindersDividerDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * A 16 dp inset in pixels; the line starts at this x regardless of the parent's padding.
     */
    private val marginStart: Float by lazy {
        context.dpToPx(DEFAULT_MARGIN_START)
    }

    /**
     * Anti-aliased, 1 dp thick, with its color read from the divider color resource.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = context.getColor(R.color.dividerColor)
            strokeWidth = context.dpToPx(DIVIDER_THICKNESS)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter !is ArchivedRemindersAdapter) return
        val adapter = parent.adapter as ArchivedRemindersAdapter
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val currentItemPosition = parent.getChildAdapterPosition(child)

            val currentItem = adapter.getItem(currentItemPosition)
            // The next index is position + 1; past the end, getItem's result decides, and null is
            // handled below.
            val nextItem = adapter.getItem(
                (if (currentItemPosition != RecyclerView.NO_POSITION) {
                    currentItemPosition + 1
                } else {
                    currentItemPosition
                })
            )

            if (child != null) {
                // isSameDate returns true for a null next item, so the null check below is what
                // keeps a line off the last row.
                if (isSameDate(currentItem, nextItem)) {
                    if (nextItem != null) {
                        // With child.bottom 300 and bottomMargin 8, the line runs at y 308 from
                        // marginStart to the child's right edge plus its right margin.
                        c.drawLine(
                            /* startX = */ marginStart,
                            /* startY = */ (child.bottom + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat(),
                            /* stopX = */ (child.right + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)).toFloat(),
                            /* stopY = */ (child.bottom + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat(),
                            /* paint = */ paint
                        )
                    }
                }
            }
        }
    }

    /**
     * The second argument here is the following item, despite its name; a null one counts as the
     * same date.
     */
    private fun isSameDate(
        curItem: ItemArchivedReminder?,
        prevItem: ItemArchivedReminder?
    ): Boolean {
        if (prevItem == null) return true
        if (curItem is ItemArchivedReminderImpl && prevItem is ItemArchivedReminderImpl) {
            return DateUtil.isSameDay(curItem.archivedAt, prevItem.archivedAt)
        }
        return false
    }

}

/**
 * Both values are in dp and converted to pixels through dpToPx.
 */
private const val DEFAULT_MARGIN_START = 16f
private const val DIVIDER_THICKNESS = 1f

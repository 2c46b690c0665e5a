/*
 * Draws a weekday-and-date header above each archived reminder that begins a new calendar day in a
 * list backed by ArchivedRemindersAdapter. getItemOffsets reserves a top gap for such rows.
 * onDrawOver then paints the header text into that gap after the children are drawn. Both methods
 * compare each item with the one before it through isNewDate, so they agree on which rows get a
 * header. A single TextDrawable is shared, and its text is replaced before each header is drawn.
 */
package ru.bravania.app.feature.reminders.archive.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.reminders.archive.adapter.ArchivedRemindersAdapter
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl
import ru.bravania.app.ui.TextDrawable
import ru.bravania.app.util.DateUtil

internal class ArchivedRemindersDateDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {

    /**
     * Shared by getItemOffsets, which uses its intrinsicHeight as the gap size, and onDrawOver,
     * which sets the text before drawing; it starts with empty text.
     */
    private var drawable: TextDrawable = TextDrawable(context).apply {
        setText(EMPTY_STRING)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // Item lookup by position needs ArchivedRemindersAdapter, so any other adapter gets no
        // headers.
        if (parent.adapter !is ArchivedRemindersAdapter) return
        val adapter = parent.adapter as ArchivedRemindersAdapter

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val currentItemPosition = parent.getChildAdapterPosition(child)

            val currentItem = adapter.getItem(currentItemPosition)
            // Position 0 asks for index -1; a null result there makes isNewDate report a new day,
            // so the top row gets a header. For NO_POSITION the same index is passed twice.
            val prevItem = adapter.getItem(if (currentItemPosition != RecyclerView.NO_POSITION) currentItemPosition - 1 else currentItemPosition)

            if (child != null) {
                if (isNewDate(currentItem, prevItem)) {
                    val date =
                        if (currentItem is ItemArchivedReminderImpl) {
                            DateUtils.formatDateTime(
                                context,
                                (currentItem as ItemArchivedReminderImpl).archivedAt.time,
                                DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_WEEKDAY
                            )
                        } else EMPTY_STRING
                    drawable.setText(date)
                    val params = child.layoutParams as RecyclerView.LayoutParams

                    // The date header is drawn in the offset reserved above the first item of the day
                    val dividerTop = child.top - params.topMargin
                    // The header sits above the child: with child.top 200, topMargin 0 and height
                    // 40, the bounds run from 160 down to 200. The first vertical argument to
                    // setBounds is therefore the upper edge.
                    val dividerBottom = dividerTop - drawable.intrinsicHeight

                    drawable.setBounds(left, dividerBottom, right, dividerTop)
                    drawable.draw(c)
                }
            }
        }
    }

    /**
     * Returns true when there is no previous item, and for two ItemArchivedReminderImpl items on
     * different days. Any other non-null pair returns false and gets no header.
     */
    private fun isNewDate(
        curItem: ItemArchivedReminder?,
        prevItem: ItemArchivedReminder?
    ): Boolean {
        if (prevItem == null) return true
        if (curItem is ItemArchivedReminderImpl && prevItem is ItemArchivedReminderImpl) {
            return !DateUtil.isSameDay(curItem.archivedAt, prevItem.archivedAt)
        }
        return false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so rows that need no header get no extra space.
        super.getItemOffsets(outRect, view, parent, state)

        if(parent.adapter !is ArchivedRemindersAdapter){
            super.getItemOffsets(outRect, view, parent, state)
            return
        }

        val adapter = parent.adapter as ArchivedRemindersAdapter
        val currentItemPosition = parent.getChildAdapterPosition(view)

        val currentItem = adapter.getItem(currentItemPosition)
        val prevItem = adapter.getItem(if (currentItemPosition != RecyclerView.NO_POSITION) currentItemPosition - 1 else currentItemPosition)

        if (isNewDate(currentItem, prevItem)) {
            // Only the top offset is set, and it must equal the height drawn in onDrawOver, or the
            // header overlaps the row or leaves a gap.
            outRect.set(0, drawable.intrinsicHeight, 0, 0)
        }
    }

}

private const val EMPTY_STRING: String = ""

/*
 * Draws 1 dp horizontal divider lines under active reminder rows. On each draw it reads the
 * adapter's current list and finds the first and last ItemReminderActive positions. It then draws
 * a line under every visible child whose position is from the first up to, but not including, the
 * last. The paint and start margin are built lazily from the context on first use.
 */
package ru.bravania.app.feature.reminders.main.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.R
import ru.bravania.app.feature.reminders.main.adapter.RemindersAdapter
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive
import ru.bravania.lib.std.android.dpToPx

class ActiveRemindersDividerDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {

    private val marginStart: Float by lazy { context.dpToPx(DEFAULT_MARGIN_START) }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = context.getColor(R.color.dividerColor)
            strokeWidth = context.dpToPx(DIVIDER_THICKNESS)
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Requires the RecyclerView's adapter to be a RemindersAdapter, since the cast is
        // unchecked.
        val list = (parent.adapter as RemindersAdapter).currentList

        // no divider is drawn under the last active reminder
        val inclusiveStartIndex = list.indexOfFirst { it is ItemReminderActive }
        // Example: active items at positions 2 to 5 give the range 2 until 5, so rows 2, 3 and 4
        // get a divider and row 5 does not. With no active items both indices are -1 and the range
        // is empty.
        val exclusiveEndIndex = list.indexOfLast { it is ItemReminderActive }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            if (position in inclusiveStartIndex until exclusiveEndIndex) {
                // left top corner
                val startX = marginStart
                // startY and endY are the same value, so the line is horizontal. It runs from the
                // fixed 16 dp start margin to the child's right edge plus its right margin, at its
                // bottom edge plus its bottom margin.
                val startY = (child.bottom + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()

                // right bottom corner
                val endX = (child.right + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)).toFloat()
                val endY = (child.bottom + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()

                c.drawLine(startX, startY, endX, endY, paint)
            }
        }
    }
}

private const val DIVIDER_THICKNESS: Float = 1F // 1 dp

private const val DEFAULT_MARGIN_START: Float = 16F // 16 dp

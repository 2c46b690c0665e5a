/*
 * Adds 8 dp of bottom space under the last completed reminder row. If the list holds any
 * ItemReminderUtil item, every row keeps the default offsets instead. Offsets are worked out per
 * view from the adapter's current list.
 */
package ru.bravania.app.feature.reminders.main.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.reminders.main.adapter.RemindersAdapter
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompleted
import ru.bravania.app.feature.reminders.main.model.ItemReminderUtil
import ru.bravania.lib.std.android.dpToPx

class CompletedRemindersBottomDividerDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {

    private val marginBottom: Float by lazy { context.dpToPx(DEFAULT_BOTTOM_MARGIN) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val list = (parent.adapter as RemindersAdapter).currentList

        // A single ItemReminderUtil anywhere in the list turns off the extra space for all rows.
        val hasEmpty = list.any { it is ItemReminderUtil }

        if (hasEmpty) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }


        val position = parent.getChildAdapterPosition(view)
        val endIndex = list.indexOfLast { it is ItemReminderCompleted }

        // Example: completed rows at positions 3 to 6 put 8 dp below row 6 only.
        if (position == endIndex) {
            outRect.bottom = marginBottom.toInt()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}

private const val DEFAULT_BOTTOM_MARGIN: Float = 8F // 8 dp

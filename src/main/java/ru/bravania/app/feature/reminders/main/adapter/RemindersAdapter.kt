/*
 * Renders a mixed list of completed reminders, active reminders and show-all or hide toggle rows
 * in a RecyclerView. setData hands each list to ListAdapter's background diffing with
 * RemindersDiffUtil. getItemViewType then maps each element's class to a view-type id,
 * onCreateViewHolder inflates the matching data-binding layout and holder, and onBindViewHolder
 * passes the element to that holder's bind. The single optional listener is shared by every holder
 * the adapter creates.
 */
package ru.bravania.app.feature.reminders.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.main.model.ItemHideReminders
import ru.bravania.app.feature.reminders.main.model.ItemReminder
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompleted
import ru.bravania.app.feature.reminders.main.model.ItemShowAllReminders
import ru.bravania.app.ui.adapter.BindableAdapter

class RemindersAdapter(
    private val listener: Listener? = null,
) : ListAdapter<ItemReminder, ReminderViewHolder>(RemindersDiffUtil()), BindableAdapter<List<ItemReminder>> {

    override fun setData(data: List<ItemReminder>) {
        submitList(data)
    }

    /**
     * Widened to public so callers outside the adapter can read an element. It indexes
     * currentList, so a position outside the submitted list throws.
     */
    public override fun getItem(position: Int): ItemReminder {
        return currentList[position]
    }

    override fun getItemViewType(position: Int): Int {
        // Completed and active items are matched first, then the two toggle objects. Any other
        // ItemReminder subtype throws IllegalStateException instead of getting a view type.
        return when (currentList[position]) {
            is ItemReminderCompleted -> COMPLETED_REMINDER_TYPE
            is ItemReminderActive -> ACTIVE_REMINDER_TYPE
            is ItemShowAllReminders -> SHOW_ALL_REMINDERS_TYPE
            is ItemHideReminders -> HIDE_REMINDERS_TYPE
            else -> error("no item with position: $position")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReminderViewHolder {
        // Each branch inflates with attachToParent false, because RecyclerView attaches the
        // holder's view itself. A viewType not declared in RemindersAdapterKt throws.
        return when (viewType) {
            COMPLETED_REMINDER_TYPE -> CompletedReminderViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_reminder_completed_item,
                    parent,
                    false
                ),
                listener = listener,
            )
            ACTIVE_REMINDER_TYPE -> ActiveReminderViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_reminder_active_item,
                    parent,
                    false
                ),
                listener = listener,
            )
            SHOW_ALL_REMINDERS_TYPE -> ShowAllViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_reminder_show_all_item,
                    parent,
                    false
                ),
                listener = listener,
            )
            HIDE_REMINDERS_TYPE -> HideViewHolder(
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_reminder_hide_item,
                    parent,
                    false
                ),
                listener = listener,
            )
            else -> error("unexpected viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(currentList[position]!!)
    }

}

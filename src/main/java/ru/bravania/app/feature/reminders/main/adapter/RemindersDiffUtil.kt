/*
 * Decides how reminder rows are matched between list updates: ItemReminderImpl items match by id,
 * all others by equality, and every change reports the None payload.
 */
package ru.bravania.app.feature.reminders.main.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.reminders.main.model.ItemReminder
import ru.bravania.app.feature.reminders.main.model.ItemReminderImpl

class RemindersDiffUtil : DiffUtil.ItemCallback<ItemReminder>() {

    override fun areItemsTheSame(
        oldItem: ItemReminder,
        newItem: ItemReminder,
    ): Boolean {
        return when {
            // Same id means the same row even if other fields changed; areContentsTheSame then
            // decides whether it rebinds.
            oldItem is ItemReminderImpl && newItem is ItemReminderImpl -> oldItem.id == newItem.id
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: ItemReminder,
        newItem: ItemReminder,
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ItemReminder, newItem: ItemReminder): RemindersChangePayload {
        return RemindersChangePayload.None
    }
}

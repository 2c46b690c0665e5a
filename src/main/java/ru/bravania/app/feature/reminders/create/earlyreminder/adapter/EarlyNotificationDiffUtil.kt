package ru.bravania.app.feature.reminders.create.earlyreminder.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder

class EarlyNotificationDiffUtil : DiffUtil.ItemCallback<ItemEarlyReminder>() {

    // An option keeps its identity by id, so selecting another one only rebinds the changed rows.
    override fun areItemsTheSame(oldItem: ItemEarlyReminder, newItem: ItemEarlyReminder): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemEarlyReminder, newItem: ItemEarlyReminder): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemEarlyReminder, newItem: ItemEarlyReminder): EarlyNotificationChangePayload =
        EarlyNotificationChangePayload.None
}

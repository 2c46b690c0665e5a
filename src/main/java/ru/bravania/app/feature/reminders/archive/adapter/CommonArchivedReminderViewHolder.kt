package ru.bravania.app.feature.reminders.archive.adapter

import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl
import ru.bravania.app.feature.reminders.databinding.AdapterReminderArchiveItemBinding

/**
 * A row of one archived reminder; its texts come from the layout's bindings on the item.
 */
class CommonArchivedReminderViewHolder(
    private val binding: AdapterReminderArchiveItemBinding,
) : ArchivedReminderViewHolder(binding.root) {

    override fun bind(item: ItemArchivedReminder) {
        when (item) {
            is ItemArchivedReminderImpl -> binding.item = item
            else -> error("unexpected item: $item")
        }
    }
}

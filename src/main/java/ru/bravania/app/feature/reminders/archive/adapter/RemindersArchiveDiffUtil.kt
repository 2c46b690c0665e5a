/*
 * Tells ListAdapter how archived items compare. ItemArchivedReminderImpl pairs match by id, and
 * any other pair matches by equality; contents are compared by equality.
 */
package ru.bravania.app.feature.reminders.archive.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderImpl

internal class RemindersArchiveDiffUtil : DiffUtil.ItemCallback<ItemArchivedReminder>() {
    override fun areItemsTheSame(
        oldItem: ItemArchivedReminder,
        newItem: ItemArchivedReminder,
    ) = when {
        // Two Impl items with the same id count as one row even if other fields changed, so the
        // row is updated rather than replaced.
        oldItem is ItemArchivedReminderImpl && newItem is ItemArchivedReminderImpl -> {
            oldItem.id == newItem.id
        }

        else -> oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ItemArchivedReminder,
        newItem: ItemArchivedReminder,
    ): Boolean = oldItem == newItem

    /**
     * Asked only for rows judged the same whose contents differ; None carries no detail of the
     * change.
     */
    override fun getChangePayload(
        oldItem: ItemArchivedReminder,
        newItem: ItemArchivedReminder,
    ): RemindersArchiveChangePayload = RemindersArchiveChangePayload.None
}

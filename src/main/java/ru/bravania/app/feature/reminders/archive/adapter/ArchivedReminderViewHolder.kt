/*
 * Base for the archive list's row holders; bind does nothing unless a subclass overrides it for
 * its item.
 */
package ru.bravania.app.feature.reminders.archive.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder

sealed class ArchivedReminderViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    open fun bind(
        item: ItemArchivedReminder,
    ) = Unit
}

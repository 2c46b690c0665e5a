/*
 * Shows the archived reminders list through ListAdapter: setData submits a new list, which
 * RemindersArchiveDiffUtil diffs against the current one. getItemViewType maps
 * ItemArchivedReminderLoading to the loading type and every other item to the regular type.
 * onCreateViewHolder receives that type, inflates the matching layout and wraps it in a holder.
 * onBindViewHolder then passes the item at that position to the holder's bind.
 */
package ru.bravania.app.feature.reminders.archive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminder
import ru.bravania.app.feature.reminders.archive.model.ItemArchivedReminderLoading
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * These two values are what connects getItemViewType to onCreateViewHolder, so they must stay
 * distinct.
 */
private const val ARCHIVED_REMINDER_TYPE = 1
private const val LOADING_ARCHIVED_REMINDER_TYPE = 2

internal class ArchivedRemindersAdapter :
    ListAdapter<ItemArchivedReminder, ArchivedReminderViewHolder>(
        RemindersArchiveDiffUtil()
    ),
    BindableAdapter<List<ItemArchivedReminder>> {

    override fun setData(data: List<ItemArchivedReminder>) {
        submitList(data)
    }

    /**
     * Returns null for a position outside 0 until size, such as -1 or size, rather than indexing
     * the list; it is public so callers outside the adapter can use it.
     */
    public override fun getItem(position: Int): ItemArchivedReminder? {
        return if (position >= 0 && position < currentList.size) {
            currentList[position]
        } else {
            null
        }
    }

    override fun getItemViewType(
        position: Int,
    ) = when (currentList[position]) {
        is ItemArchivedReminderLoading -> LOADING_ARCHIVED_REMINDER_TYPE
        else -> ARCHIVED_REMINDER_TYPE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ArchivedReminderViewHolder = when (viewType) {
        ARCHIVED_REMINDER_TYPE -> CommonArchivedReminderViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.adapter_reminder_archive_item,
                parent,
                false
            )
        )

        LOADING_ARCHIVED_REMINDER_TYPE -> LoadingArchivedReminderViewHolder(
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.adapter_reminder_archived_loading_item,
                parent,
                false
            )
        )

        else -> error("unexpected viewType: $viewType")
    }

    override fun onBindViewHolder(
        holder: ArchivedReminderViewHolder,
        position: Int,
    ) {
        // The holder's own bind override decides what is shown; the base bind does nothing.
        val reminder: ItemArchivedReminder = currentList[position]
        holder.bind(reminder)
    }
}

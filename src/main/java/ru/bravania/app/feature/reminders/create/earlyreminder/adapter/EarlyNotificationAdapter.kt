/*
 * Shows a list of early-reminder choices in a RecyclerView. setData hands the list to ListAdapter,
 * which diffs it with EarlyNotificationDiffUtil and rebinds only the rows that changed. Each row
 * is inflated from a data-binding layout and wrapped in a view holder that gets the same optional
 * listener.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder
import ru.bravania.app.feature.reminders.databinding.AdapterEarlyReminderItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * With no listener given, rows still render, but taps on them do nothing.
 */
class EarlyNotificationAdapter(
    private val listener: Listener? = null
) : ListAdapter<ItemEarlyReminder, EarlyNotificationViewHolder>(EarlyNotificationDiffUtil()),
    BindableAdapter<List<ItemEarlyReminder>> {

    /**
     * submitList applies the new list after the diff, so currentList can briefly still hold the
     * old items.
     */
    override fun setData(data: List<ItemEarlyReminder>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarlyNotificationViewHolder {
        val binding: AdapterEarlyReminderItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_early_reminder_item,
            parent,
            false
        )
        return EarlyNotificationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: EarlyNotificationViewHolder, position: Int) {
        // Positions refer to currentList, the list the adapter has actually applied.
        val reminder = currentList[position]
        holder.bind(reminder)
    }
}

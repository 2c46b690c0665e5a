/*
 * Holds completed reminder rows. Only the card view forwards taps, passing the last bound
 * ItemReminderCompleted to the listener. Binding any other item type throws IllegalStateException,
 * so the adapter must route only completed items here.
 */
package ru.bravania.app.feature.reminders.main.adapter

import ru.bravania.app.feature.reminders.databinding.AdapterReminderCompletedItemBinding
import ru.bravania.app.feature.reminders.main.model.ItemReminder
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompleted

class CompletedReminderViewHolder(
    private val binding: AdapterReminderCompletedItemBinding,
    private val listener: Listener?,
) : ReminderViewHolder(binding.root) {

    init {
        binding.cardView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    private var item: ItemReminderCompleted? = null

    override fun bind(item: ItemReminder) {
        when (item) {
            is ItemReminderCompleted -> {
                this.item = item
                binding.item = item
            }

            else -> error("unexpected item: $item")
        }
    }

}

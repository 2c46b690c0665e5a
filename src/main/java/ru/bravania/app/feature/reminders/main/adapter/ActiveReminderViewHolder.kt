/*
 * Holds active reminder rows. bind keeps an ItemReminderActive for the whole-row click handler and
 * gives it to the data-binding layout, while other item types leave the holder unchanged. A tap
 * before any bind does nothing, because item is still null.
 */
package ru.bravania.app.feature.reminders.main.adapter

import ru.bravania.app.feature.reminders.databinding.AdapterReminderActiveItemBinding
import ru.bravania.app.feature.reminders.main.model.ItemReminder
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive

class ActiveReminderViewHolder(
    private val binding: AdapterReminderActiveItemBinding,
    private val listener: Listener?,
) : ReminderViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    private var item: ItemReminderActive? = null

    override fun bind(item: ItemReminder) {
        when (item) {
            is ItemReminderActive -> {
                this.item = item
                binding.item = item
            }
            else -> Unit
        }
    }

}

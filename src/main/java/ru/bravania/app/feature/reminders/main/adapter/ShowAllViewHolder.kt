/*
 * Holds the show-all row and forwards each click on its showAll view to the optional listener;
 * without one, clicks do nothing.
 */
package ru.bravania.app.feature.reminders.main.adapter

import ru.bravania.app.feature.reminders.databinding.AdapterReminderShowAllItemBinding

class ShowAllViewHolder(
    binding: AdapterReminderShowAllItemBinding,
    listener: Listener? = null,
) : ReminderViewHolder(binding.root) {

    init {
        binding.showAll.setOnClickListener {
            listener?.onShowAllClick()
        }
    }
}

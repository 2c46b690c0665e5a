/*
 * Holds the hide row. It binds no data, and tapping its hide button calls onHideClick on the
 * optional listener.
 */
package ru.bravania.app.feature.reminders.main.adapter

import ru.bravania.app.feature.reminders.databinding.AdapterReminderHideItemBinding

class HideViewHolder(
    binding: AdapterReminderHideItemBinding,
    listener: Listener?,
) : ReminderViewHolder(binding.root) {

    init {
        binding.hide.setOnClickListener {
            listener?.onHideClick()
        }
    }

}

/*
 * Binds one early-reminder option into a row. bind stores the item and passes it to the layout
 * binding. The click handler, set once in init, sends the most recently bound item to the
 * listener.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder
import ru.bravania.app.feature.reminders.databinding.AdapterEarlyReminderItemBinding

class EarlyNotificationViewHolder(
    private val binding: AdapterEarlyReminderItemBinding,
    private val listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind, so a tap before then is dropped.
     */
    private var item: ItemEarlyReminder? = null

    init {
        itemView.setOnClickListener {
            item?.let {
                listener?.onItemClick(it)
            }
        }
    }

    fun bind(item: ItemEarlyReminder) {
        this.item = item
        binding.item = item
        // The label text comes from the item's string resource, resolved with the row's context.
        binding.radio.text = itemView.context.getString(item.resId)
    }
}

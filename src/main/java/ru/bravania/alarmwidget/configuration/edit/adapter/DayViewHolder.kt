/*
 * Binds one ItemDay into its data-bound row and forwards taps on the whole row to the optional
 * DaysAdapter.Listener. The click handler is set once per holder and reads whichever item was
 * bound last.
 */
package ru.bravania.alarmwidget.configuration.edit.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.configuration.databinding.ItemDayBinding

class DayViewHolder(
    private val binding: ItemDayBinding,
    private val listener: DaysAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemDay? = null

    init {
        itemView.setOnClickListener {
            // Taps before the first bind, while item is still null, are ignored.
            item?.let {
                listener?.onItemClick(it)
            }
        }
    }

    fun bind(item: ItemDay) {
        this.item = item
        binding.item = item
    }
}

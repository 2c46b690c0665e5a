/*
 * Shows one alarm row: bind stores the item and passes it to the data-bound layout, while click
 * handlers set up once in init report that stored item to the listener.
 */
package ru.bravania.alarmwidget.configuration.toggle.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.configuration.databinding.ItemAlarmBinding

class AlarmViewHolder(
    private val binding: ItemAlarmBinding,
    private val listener: AlarmsAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a click before then does nothing.
     */
    private var item: ItemAlarmImpl? = null

    init {
        binding.editAlarmLayout.setOnClickListener {
            item?.let { item -> listener?.onItemClick(item) }
        }

        binding.alarmEnabled.setOnClickListener {
            item?.let { item -> listener?.onToggleClick(item) }
        }
    }

    fun bind(item: ItemAlarmImpl) {
        this.item = item
        binding.item = item
    }

}

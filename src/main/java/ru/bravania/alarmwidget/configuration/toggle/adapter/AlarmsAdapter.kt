/*
 * Feeds alarm items into a RecyclerView: setData submits a new list, which ListAdapter diffs off
 * the main thread with AlarmsDiffUtil, onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder binds the item at that position. Every holder gets the same optional listener
 * for both kinds of click.
 */
package ru.bravania.alarmwidget.configuration.toggle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.configuration.R
import ru.bravania.alarmwidget.configuration.databinding.ItemAlarmBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class AlarmsAdapter(private val listener: Listener? = null) :
    ListAdapter<ItemAlarmImpl, AlarmViewHolder>(AlarmsDiffUtil()), BindableAdapter<List<ItemAlarmImpl>> {

    override fun setData(data: List<ItemAlarmImpl>) = submitList(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder =
        AlarmViewHolder(
            binding = DataBindingUtil.inflate<ItemAlarmBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_alarm,
                parent,
                false
            ),
            listener = listener
        )

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) =
        holder.bind(currentList[position])

    /**
     * Callbacks for a tap on the row's edit area and for a tap on its enabled toggle.
     */
    interface Listener {

        fun onItemClick(item: ItemAlarmImpl)

        fun onToggleClick(item: ItemAlarmImpl)

    }

}

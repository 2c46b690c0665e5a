/*
 * Shows a list of ItemDay rows. setData hands the list to ListAdapter, which diffs it against the
 * current list using DaysDiffUtil. Every DayViewHolder the adapter creates gets the same optional
 * listener, so all row taps reach one callback, or are ignored when no listener was given.
 */
package ru.bravania.alarmwidget.configuration.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.configuration.R
import ru.bravania.alarmwidget.configuration.databinding.ItemDayBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class DaysAdapter(private val listener: Listener? = null) : ListAdapter<ItemDay, DayViewHolder>(DaysDiffUtil()), BindableAdapter<List<ItemDay>> {

    interface Listener {
        fun onItemClick(item: ItemDay)
    }

    override fun setData(data: List<ItemDay>) = submitList(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =

        DayViewHolder(
            DataBindingUtil.inflate<ItemDayBinding>(LayoutInflater.from(parent.context), R.layout.item_day, parent, false),
            listener
        )

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) =

        holder.bind(getItem(position))
}

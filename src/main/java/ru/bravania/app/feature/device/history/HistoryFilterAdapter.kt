/*
 * Shows the history filter options in a RecyclerView. A submitted list is diffed by
 * HistoryFilterDiffUtil, and each row inflates adapter_history_filter_item.
 * HistoryFilterViewHolder binds each row and reports taps to the optional listener.
 */
package ru.bravania.app.feature.device.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterHistoryFilterItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class HistoryFilterAdapter(private val listener: HistoryFilterListener? = null) :
    ListAdapter<ItemFilter, HistoryFilterViewHolder>(HistoryFilterDiffUtil()),
    BindableAdapter<List<ItemFilter>> {

    /**
     * submitList diffs against the current list off the main thread before swapping it in. As a
     * result, currentList can briefly lag behind a call to setData.
     */
    override fun setData(data: List<ItemFilter>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryFilterViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_history_filter_item, parent, false
        ) as AdapterHistoryFilterItemBinding
        return HistoryFilterViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: HistoryFilterViewHolder, position: Int) {
        val historyFilterItem = currentList[position]
        holder.bind(historyFilterItem)
    }
}

/*
 * Feeds history items to a RecyclerView list, diffing each submitted list with HistoryDiffUtil.
 * Rows are bound through HistoryViewHolder, which gets the optional listener. DateDecoration
 * relies on the bounds-checked getItem to compare neighbouring rows.
 */
package ru.bravania.app.feature.device.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterHistoryItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class HistoryAdapter(private val listener: HistoryListener? = null) :
    ListAdapter<ItemHistory, HistoryViewHolder>(HistoryDiffUtil()),
    BindableAdapter<List<ItemHistory>> {

    override fun setData(data: List<ItemHistory>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_history_item, parent, false
        ) as AdapterHistoryItemBinding
        return HistoryViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val historyItemInfo = currentList[position]
        holder.bind(historyItemInfo)
    }

    /**
     * Widened to public and nullable, so any position outside currentList returns null instead of
     * throwing. This includes -1, the position before the first row.
     */
    public override fun getItem(position: Int): ItemHistory? {
        return if (position in 0 until currentList.size) {
            currentList[position]
        } else {
            null
        }
    }
}

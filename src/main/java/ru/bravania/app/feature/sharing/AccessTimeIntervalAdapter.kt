/*
 * RecyclerView adapter for access time interval rows. setData hands the new list to ListAdapter,
 * which diffs it with AccessTimeIntervalDiffUtil and updates only the changed rows. Each row is
 * inflated with data binding and wrapped in a view holder that gets the adapter's optional
 * listener, so a row click reaches Listener.onItemClick with that row's item.
 */
package ru.bravania.app.feature.sharing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.sharing.databinding.AdapterAccessTimeItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class AccessTimeIntervalAdapter(private val listener: Listener? = null) :
    ListAdapter<ItemAccessTimeInterval, AccessTimeIntervalViewHolder>(AccessTimeIntervalDiffUtil()),
    BindableAdapter<List<ItemAccessTimeInterval>> {

    interface Listener {
        fun onItemClick(item: ItemAccessTimeInterval)
    }

    override fun setData(data: List<ItemAccessTimeInterval>) {
        submitList(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccessTimeIntervalViewHolder {
        val binding = DataBindingUtil.inflate<AdapterAccessTimeItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_access_time_item,
            parent,
            false
        )
        // Every holder shares the same listener; when it is null, clicks do nothing.
        return AccessTimeIntervalViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: AccessTimeIntervalViewHolder, position: Int) {
        val user = currentList[position]!!
        // The holder keeps this item for its click handler, so a recycled row reports the item it
        // was last bound to.
        holder.bind(user)
    }
}

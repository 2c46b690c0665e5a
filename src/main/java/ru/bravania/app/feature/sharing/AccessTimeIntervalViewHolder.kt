/*
 * Holds one access time interval row: bind stores the item for clicks and passes it to the layout
 * binding.
 */
package ru.bravania.app.feature.sharing

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.sharing.databinding.AdapterAccessTimeItemBinding

class AccessTimeIntervalViewHolder(
    private val binding: AdapterAccessTimeItemBinding,
    listener: AccessTimeIntervalAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemAccessTimeInterval? = null

    init {
        itemView.setOnClickListener {
            // Before the first bind, item is null, so a click is ignored.
            item?.let { item -> listener?.onItemClick(item) }
        }
    }

    fun bind(item: ItemAccessTimeInterval) {
        this.item = item
        binding.item = item
    }
}

/*
 * Holds one unit row: bind stores the item and hands it to the data binding, and the single click
 * listener set at creation reports whichever item was bound last.
 */
package ru.bravania.app.feature.device.settings.units

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.device.ItemUnit
import ru.bravania.app.feature.device.databinding.AdapterUnitItemBinding

internal class UnitViewHolder(
    private val binding: AdapterUnitItemBinding,
    listener: UnitListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemUnit? = null

    init {
        itemView.setOnClickListener {
            // Clicks before the first bind, or when there is no listener, do nothing.
            item?.let { item -> listener?.onItemClick(item = item) }
        }
    }

    fun bind(item: ItemUnit) {
        this.item = item
        binding.item = item
    }

}

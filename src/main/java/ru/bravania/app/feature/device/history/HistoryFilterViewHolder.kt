/*
 * Binds one filter row and forwards taps on it to the listener.
 */
package ru.bravania.app.feature.device.history

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.databinding.AdapterHistoryFilterItemBinding
import ru.bravania.lib.std.android.getThemeResId

class HistoryFilterViewHolder(
    private val binding: AdapterHistoryFilterItemBinding,
    private val listener: HistoryFilterListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemFilter? = null

    init {
        // Set once per holder, and it reads the item field at tap time. It therefore reports the
        // latest bound item and does nothing before the first bind.
        itemView.setOnClickListener { item?.let { listener?.onFilterClick(it) } }
    }

    fun bind(item: ItemFilter) {
        this.item = item
        binding.item = item

        binding.image.setImageResource(itemView.context.getThemeResId(item.type.iconRes))
    }
}

/*
 * Holds one locale row; bind stores the item both for the data-bound layout and for the row click
 * handler, which passes it to LocListener.
 */
package ru.bravania.app.locale

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.databinding.AdapterLocaleItemBinding

class LocaleViewHolder(
    private val binding: AdapterLocaleItemBinding,
    listener: LocListener?
) : RecyclerView.ViewHolder(binding.root) {
    private var item: ItemLocale? = null

    init {
        itemView.setOnClickListener {
            // A click before the first bind is ignored because item is still null, and a null
            // listener ignores every click.
            item?.let { listener?.onItemClick(it) }
        }
    }

    fun bind(item: ItemLocale) {
        this.item = item
        binding.item = item
    }
}

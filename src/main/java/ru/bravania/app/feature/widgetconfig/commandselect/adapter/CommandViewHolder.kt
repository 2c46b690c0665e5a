/*
 * Holds one command row and forwards its clicks. The click handler is set once and reads the item
 * from the latest bind, so a recycled row reports its current item. Before the first bind, clicks
 * are ignored.
 */
package ru.bravania.app.feature.widgetconfig.commandselect.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetCommandSelectItemBinding

class CommandViewHolder(
    private val binding: AdapterWidgetCommandSelectItemBinding,
    listener: CommandSelectAdapter.Listener?,
) : RecyclerView.ViewHolder(binding.root) {
    private var item: ItemCommand? = null

    init {
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    fun bind(item: ItemCommand) {
        this.item = item
        binding.item = item
    }
}

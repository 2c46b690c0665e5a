/*
 * Holds one command row's binding and sends taps on the whole row, with the item last bound, to
 * the optional listener.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.appsupport.databinding.AdapterSmsCommandItemBinding
import ru.bravania.app.feature.appsupport.model.ItemCommand

class CommandsSupportViewHolder(
        private val binding: AdapterSmsCommandItemBinding,
        private val listener: CommandsSupportListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The item is read at click time, so a tap before the first bind, while it is still null,
        // does nothing.
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    private var item: ItemCommand? = null

    fun bind(listType: ReserveChannelListType, item: ItemCommand) {
        binding.item = item
        binding.listType = listType
        this.item = item
    }

}

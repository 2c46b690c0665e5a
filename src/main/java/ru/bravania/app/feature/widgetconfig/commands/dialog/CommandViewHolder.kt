/*
 * Binds one CommandItem to a data-bound row and reports taps anywhere on the row to the listener.
 * Each bind replaces the click listener, so a recycled row always reports the item it was last
 * bound to.
 */
package ru.bravania.app.feature.widgetconfig.commands.dialog

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetConfigCommandSelectItemBinding

class CommandViewHolder(
    private val binding: AdapterWidgetConfigCommandSelectItemBinding,
    private val cmdSelectListener: CmdSelectListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: CommandItem? = null

    fun bind(item: CommandItem) {
        this.item = item

        binding.cmd = item

        with(binding.root) {
            setOnClickListener {
                cmdSelectListener.onCmdSelected(item)
            }
        }
    }
}

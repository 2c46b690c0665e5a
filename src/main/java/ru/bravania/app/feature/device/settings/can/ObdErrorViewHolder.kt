/*
 * Holds one OBD error row. bind gives the item to the layout binding and runs the binding at once,
 * so the row is current before it is drawn.
 */
package ru.bravania.app.feature.device.settings.can

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterObdErrorItemBinding

class ObdErrorViewHolder(
    private val binding: AdapterObdErrorItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ItemObdError) {
        binding.item = item
        binding.executePendingBindings()
    }
}

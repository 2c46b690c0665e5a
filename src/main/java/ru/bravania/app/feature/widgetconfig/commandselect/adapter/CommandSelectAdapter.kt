/*
 * Shows ItemCommand rows in a RecyclerView, with CommandSelectDiffUtil comparing successive lists.
 * Each holder inflates its row through data binding and gets the same listener. onBindViewHolder
 * gives the holder the item at its position in currentList. When the listener is null, row clicks
 * do nothing.
 */
package ru.bravania.app.feature.widgetconfig.commandselect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetCommandSelectItemBinding

class CommandSelectAdapter(private val listener: Listener?) :
    ListAdapter<ItemCommand, CommandViewHolder>(CommandSelectDiffUtil()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        // The generic inflate result is cast to the row's binding type, so the layout must
        // generate AdapterWidgetCommandSelectItemBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_widget_command_select_item,
            parent,
            false
        ) as AdapterWidgetCommandSelectItemBinding
        return CommandViewHolder(binding = binding, listener = listener)
    }

    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {
        val command = currentList[position]
        holder.bind(command)
    }

    interface Listener {
        fun onItemClick(item: ItemCommand)
    }
}

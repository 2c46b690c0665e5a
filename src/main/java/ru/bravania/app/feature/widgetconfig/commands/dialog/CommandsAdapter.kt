/*
 * Shows CommandItem lists in a RecyclerView. ListAdapter diffs each submitted list against the
 * previous one with CommandsDiffUtil, so only changed rows rebind. Every holder gets a freshly
 * inflated data-bound row plus the shared listener. Binding passes the item at the position to
 * CommandViewHolder.bind.
 */
package ru.bravania.app.feature.widgetconfig.commands.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetConfigCommandSelectItemBinding

class CommandsAdapter(private val cmdSelectListener: CmdSelectListener) :
    ListAdapter<CommandItem, CommandViewHolder>(CommandsDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        val binding = DataBindingUtil.inflate<AdapterWidgetConfigCommandSelectItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_widget_config_command_select_item,
            parent,
            false
        )
        return CommandViewHolder(binding, cmdSelectListener)
    }

    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

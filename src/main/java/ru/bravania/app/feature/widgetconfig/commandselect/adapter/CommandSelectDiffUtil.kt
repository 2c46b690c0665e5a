/*
 * Treats two commands as the same row when their cmdKey values match, and uses equals on the whole
 * item to detect a change. Every change carries the None payload, which is non-null.
 */
package ru.bravania.app.feature.widgetconfig.commandselect.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.widgetconfig.commandselect.model.ItemCommand

class CommandSelectDiffUtil : DiffUtil.ItemCallback<ItemCommand>() {

    override fun areItemsTheSame(oldItem: ItemCommand, newItem: ItemCommand): Boolean {
        return oldItem.cmdKey == newItem.cmdKey
    }

    override fun areContentsTheSame(oldItem: ItemCommand, newItem: ItemCommand): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ItemCommand, newItem: ItemCommand): Any? {
        return CommandSelectChangePayload.None
    }
}

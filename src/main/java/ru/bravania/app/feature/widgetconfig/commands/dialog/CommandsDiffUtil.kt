package ru.bravania.app.feature.widgetconfig.commands.dialog

import androidx.recyclerview.widget.DiffUtil

class CommandsDiffUtil : DiffUtil.ItemCallback<CommandItem>() {

    override fun areItemsTheSame(oldItem: CommandItem, newItem: CommandItem): Boolean {
        // A command is the same row by its key, so a change of selection rebinds it in place.
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: CommandItem, newItem: CommandItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: CommandItem, newItem: CommandItem): Any? {
        return CommandsChangePayload.None
    }
}

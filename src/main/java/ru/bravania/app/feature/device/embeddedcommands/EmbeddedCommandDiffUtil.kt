/*
 * Matches command rows by key and compares their visible fields. A switch lets the adapter make
 * every comparison fail.
 */
package ru.bravania.app.feature.device.embeddedcommands

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.commands.ItemCmd

class EmbeddedCommandDiffUtil : DiffUtil.ItemCallback<ItemCmd>() {

    private var isEnabled = true

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }

    /**
     * While disabled, every pair counts as different, so DiffUtil removes and inserts rows instead
     * of moving or rebinding them.
     */
    override fun areItemsTheSame(oldItem: ItemCmd, newItem: ItemCmd): Boolean = oldItem.key == newItem.key && isEnabled

    override fun areContentsTheSame(oldItem: ItemCmd, newItem: ItemCmd): Boolean =
        oldItem.sms == newItem.sms &&
            oldItem.name == newItem.name &&
            oldItem.ongoing == newItem.ongoing &&
            oldItem.position == newItem.position && isEnabled

    override fun getChangePayload(oldItem: ItemCmd, newItem: ItemCmd): Any = EmbeddedCommandChangePayload.None
}

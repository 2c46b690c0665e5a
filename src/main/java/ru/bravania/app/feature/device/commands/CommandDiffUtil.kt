/*
 * Diffs ItemCmd rows by key for identity and by equality for content.
 */
package ru.bravania.app.feature.device.commands

import androidx.recyclerview.widget.DiffUtil

class CommandDiffUtil : DiffUtil.ItemCallback<ItemCmd>() {

    override fun areItemsTheSame(oldItem: ItemCmd, newItem: ItemCmd) =
        oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: ItemCmd, newItem: ItemCmd) =
        oldItem == newItem

    /**
     * Editing is checked first, so a row whose edit flag and position both change gets only
     * EditMode.
     */
    override fun getChangePayload(oldItem: ItemCmd, newItem: ItemCmd) = when {
        oldItem.editing != newItem.editing -> CommandChangePayload.EditMode
        oldItem.position != newItem.position -> CommandChangePayload.ChangePosition
        else -> CommandChangePayload.None
    }
}

/*
 * Groups the command list with the commandsEnabled flag, and the list defaults to empty.
 */
package ru.bravania.app.shortcut

data class ItemsCmd(
    val items: List<ItemCmd> = emptyList(),
    val commandsEnabled: Boolean
)

/*
 * Callbacks for a list of command items: reordering hands back the whole new list, and clicks pass
 * the item.
 */
package ru.bravania.app.feature.device.commands

interface Listener {

    fun onItemsOrderChanged(commands: List<ItemCmd>)

    fun onItemClick(position: Int, item: ItemCmd)

    fun onNotDraggableItemClick(position: Int, item: ItemCmd)

    fun onSendSmsClick(item: ItemCmd)
}

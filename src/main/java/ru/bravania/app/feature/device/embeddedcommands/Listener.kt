/*
 * Callbacks for a command item's click and its send-SMS click.
 */
package ru.bravania.app.feature.device.embeddedcommands

import ru.bravania.app.feature.device.commands.ItemCmd

interface Listener {
	fun onItemClick(item: ItemCmd)
	fun onSendSmsClick(item: ItemCmd)
}

/*
 * Callback a command row uses to report the tapped item.
 */
package ru.bravania.app.feature.widgetconfig.commands.dialog

interface CmdSelectListener {

    fun onCmdSelected(cmdItem: CommandItem)
}

/*
 * One selectable command row: display name, lookup key and selected flag.
 */
package ru.bravania.app.feature.widgetconfig.commands.dialog

data class CommandItem(val selected: Boolean, val name: String, val key: String)

/*
 * Pairs a command key with the name shown in its row.
 */
package ru.bravania.app.feature.widgetconfig.commandselect.model

data class ItemCommand(val cmdKey: String, val cmdName: String)

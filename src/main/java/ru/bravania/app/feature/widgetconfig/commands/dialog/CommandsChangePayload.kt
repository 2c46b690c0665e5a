/*
 * Declares a sealed payload hierarchy whose only case is the singleton None.
 */
package ru.bravania.app.feature.widgetconfig.commands.dialog

sealed class CommandsChangePayload {
    object None : CommandsChangePayload()
}

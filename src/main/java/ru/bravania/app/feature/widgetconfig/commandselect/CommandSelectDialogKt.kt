/*
 * Action, extra keys and receiver class name that the dialog attaches to every command broadcast
 * it sends to the confirmation receiver.
 */
@file:JvmName("CommandSelectDialogKt")

package ru.bravania.app.feature.widgetconfig.commandselect

internal const val ACTION_CMD_BROADCAST = "ru.bravania.app.feature.cmdconfirmation.SOURCE_WIDGET"

internal const val EXTRA_COMMAND_KEY = "commandKey"
internal const val EXTRA_COMMAND_NAME = "commandName"


internal const val CMD_BROADCAST_CLASS = "ru.bravania.app.feature.cmdconfirmation.CmdConfirmationBroadcastReceiver"

/*
 * Qualifier names that keep CmdModule's two CmdSoundsRes bindings apart.
 */
package ru.bravania.app.cmd

internal const val CMD_SOUNDS_DEFAULT = "cmd_sounds_default"
internal const val CMD_SOUNDS_REMOTE_KEY = "cmd_sounds_remote_key"

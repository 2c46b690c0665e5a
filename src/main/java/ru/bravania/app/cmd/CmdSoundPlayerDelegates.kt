/*
 * Holds the two players the selector routes between: default and remoteKey.
 */
package ru.bravania.app.cmd

class CmdSoundPlayerDelegates(
    val default: CmdSoundPlayer,
    val remoteKey: CmdSoundPlayer
)

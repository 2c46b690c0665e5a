package ru.bravania.app.cmd

/**
 * This tag is private to the file, so it does not clash with other TAGs.
 */
private const val TAG = "CmdSoundPlayerSelector"

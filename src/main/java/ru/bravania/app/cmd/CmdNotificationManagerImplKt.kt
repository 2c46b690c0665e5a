/*
 * Internal constants with the same names and values as the log tag and preference names in
 * CmdNotificationManagerImpl.
 */
package ru.bravania.app.cmd

internal const val TAG = "CmdNotificationManager"
internal const val PREF_NAME = "CmdNotificationManagerImpl"
internal const val PREF_FIELD_UUID = "UUID"

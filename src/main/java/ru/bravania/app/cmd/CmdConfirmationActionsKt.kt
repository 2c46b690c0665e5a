/*
 * String constants shared within this package: an action name, two extra keys, two fully qualified
 * class names and two source identifiers.
 */
package ru.bravania.app.cmd

internal const val ACTION_SECURITY_SETTINGS = "ru.bravania.app.feature.securitysettings.ACTION_SECURITY_SETTINGS"
internal const val EXTRA_COMMAND_NAME = "commandName"
internal const val EXTRA_COMMAND_KEY = "commandKey"
/**
 * These class names are plain strings, so the compiler does not check that the classes exist.
 */
internal const val CMD_CONFIRMATION_CLASS = "ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity"
internal const val APP_SECURITY_CLASS = "ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureActivity"
internal const val SOURCE_SHORTCUT = "ru.bravania.app.feature.cmdconfirmation.SOURCE_SHORTCUT"
internal const val SOURCE_NOTIFICATION = "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION"

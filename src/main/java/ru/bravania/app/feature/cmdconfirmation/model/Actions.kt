/*
 * Defines intent extra keys for command parameters and fully qualified source identifiers passed
 * when starting command confirmation; DeeplinkHandlerActivity uses the device, key and name extras
 * with SOURCE_NOTIFICATION.
 */
package ru.bravania.app.feature.cmdconfirmation.model

const val EXTRA_DEVICE_ID = "deviceId"
const val EXTRA_COMMAND_KEY = "commandKey"
const val EXTRA_COMMAND_NAME = "commandName"
const val EXTRA_COMMAND_ALIAS = "commandAlias"

const val SOURCE_NOTIFICATION = "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION"
const val SOURCE_WIDGET = "ru.bravania.app.feature.cmdconfirmation.SOURCE_WIDGET"
const val SOURCE_SHORTCUT = "ru.bravania.app.feature.cmdconfirmation.SOURCE_SHORTCUT"
const val SOURCE_SEMANTIC = "ru.bravania.app.feature.cmdconfirmation.SOURCE_SEMANTIC"
const val SOURCE_WEAR = "ru.bravania.app.feature.cmdconfirmation.SOURCE_WEAR"

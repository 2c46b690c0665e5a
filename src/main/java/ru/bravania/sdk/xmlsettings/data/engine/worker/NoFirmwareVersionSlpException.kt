/*
 * Error carrying a message for a device whose firmware version is blank.
 */
package ru.bravania.sdk.xmlsettings.data.engine.worker

data class NoFirmwareVersionSlpException(override val message: String) : SlpException()

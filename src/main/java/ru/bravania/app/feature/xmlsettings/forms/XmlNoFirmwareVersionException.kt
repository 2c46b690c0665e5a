/*
 * Settings error raised with a message that is always present, never null.
 */
package ru.bravania.app.feature.xmlsettings.forms

data class XmlNoFirmwareVersionException(override val message: String): XmlSettingsException()

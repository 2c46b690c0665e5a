/*
 * Settings error for XML structure problems, whose message, unlike the firmware case, may be null.
 */
package ru.bravania.app.feature.xmlsettings.forms

data class XmlStructureException(override val message: String?): XmlSettingsException()

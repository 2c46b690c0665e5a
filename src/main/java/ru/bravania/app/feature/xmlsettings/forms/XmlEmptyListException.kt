/*
 * Wraps a Throwable, keeping it as the cause, in an XmlSettingsException subtype.
 */
package ru.bravania.app.feature.xmlsettings.forms

data class XmlEmptyListException(val throwable: Throwable) : XmlSettingsException()

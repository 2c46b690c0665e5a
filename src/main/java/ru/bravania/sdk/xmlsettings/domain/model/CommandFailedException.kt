/*
 * Parameterless XmlSettingsException subtype that carries no message, cause or fields.
 */
package ru.bravania.sdk.xmlsettings.domain.model

class CommandFailedException : XmlSettingsException()

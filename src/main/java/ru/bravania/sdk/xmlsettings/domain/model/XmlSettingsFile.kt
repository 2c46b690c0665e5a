/*
 * Metadata for one settings file; only path is var, so it can change after creation.
 */
package ru.bravania.sdk.xmlsettings.domain.model

data class XmlSettingsFile(
    val deviceId: Long,
    val firmwareVersion: String,
    val type: Type,
    val hash: String,
    var path: String
) {

    enum class Type {
        STRINGS, WIDGETS, FORMS, JSON, DEPENDENCIES
    }
}

/*
 * Pairs a field id with the name of the group it belongs to.
 */
package ru.bravania.app.feature.xmlsettings.groups

data class FieldInfo(
    val fieldId: String,
    val groupName: String
)

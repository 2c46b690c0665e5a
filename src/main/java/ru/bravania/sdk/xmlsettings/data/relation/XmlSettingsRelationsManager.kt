/*
 * Registers relations per field and re-runs them when values change.
 */
package ru.bravania.sdk.xmlsettings.data.relation

interface XmlSettingsRelationsManager {
    fun addRelation(fieldId: String, relation: Relation)

    fun emitValueChanged()

    fun updateVariables(values: Map<String, Any>)
}

/*
 * Holds the rows to show; as a data class, equality compares the rows.
 */
package ru.bravania.app.feature.xmlsettings.groups

data class FieldsListImpl(
    val items: List<ItemPreferenceUI>
) : FieldsList()

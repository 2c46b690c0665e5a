/*
 * Non-empty rows of one field: tooltip first, then checkboxes.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

data class ValueListImpl(val items: List<ItemFieldUI>) : ValueList()

/*
 * Holds one combo box option: label, optional value, selection flag.
 */
package ru.bravania.app.feature.xmlsettings.combobox

data class Item(
    val name: String,
    val value: Int?,
    val selected: Boolean
)

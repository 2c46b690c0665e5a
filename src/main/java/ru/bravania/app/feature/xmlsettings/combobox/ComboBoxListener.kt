/*
 * Callback through which a row reports its tapped combo box entry.
 */
package ru.bravania.app.feature.xmlsettings.combobox

interface ComboBoxListener {
    fun onValueClick(item: Item)
}

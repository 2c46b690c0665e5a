/*
 * A checkbox row calls this when it is tapped, passing the item it currently shows.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

interface FieldsListener {
    fun onValueClick(item: ItemFieldUI)
}

/*
 * Holders call this with the bound item when a row is tapped.
 */
package ru.bravania.app.feature.xmlsettings.groups

interface PreferenceListener {
    fun onItemClick(item: ItemPreferenceUI)
}

/*
 * List state that wraps the settings items; equality compares the item lists.
 */
package ru.bravania.app.feature.xmlsettings.forms

data class SettingsListImpl(
        val items: List<ItemSettingsUI>
) : SettingsList()

/*
 * Row data for a section heading: an id plus its title text.
 */
package ru.bravania.app.feature.xmlsettings.forms

data class FormSectionItem(override val id: String, val title: String) : ItemSettingsUI()

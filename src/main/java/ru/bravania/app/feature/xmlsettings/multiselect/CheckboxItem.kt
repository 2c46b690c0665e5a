/*
 * Holds one checkbox row's display state: its position, title, modified flag and selected flag.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

data class CheckboxItem(
    override val position: Int,
    override val title: String,
    override val modified: Boolean,
    override val selected: Boolean,
) : ItemFieldUI(position, title, modified, selected)

package ru.bravania.app.feature.xmlsettings.forms

import androidx.recyclerview.widget.DiffUtil

class XmlFormsDiffUtil : DiffUtil.ItemCallback<ItemSettingsUI>() {

    // Sections, forms and groups are told apart by their type as well as their id, since a form and
    // its section share one id.
    override fun areItemsTheSame(oldItem: ItemSettingsUI, newItem: ItemSettingsUI): Boolean =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemSettingsUI, newItem: ItemSettingsUI): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemSettingsUI, newItem: ItemSettingsUI): Any =
        XmlFormsChangePayload.None
}

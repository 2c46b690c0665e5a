package ru.bravania.app.feature.xmlsettings.combobox

import androidx.recyclerview.widget.DiffUtil

class ComboboxDiffUtil : DiffUtil.ItemCallback<Item>() {

    // A value keeps its identity by name, so selecting another one only rebinds the changed rows.
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: Item, newItem: Item): Any =
        XmlComboBoxChangePayload.None
}

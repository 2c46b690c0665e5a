package ru.bravania.app.feature.xmlsettings.groups

import androidx.recyclerview.widget.DiffUtil

class XmlGroupsDiffUtil : DiffUtil.ItemCallback<ItemPreferenceUI>() {

    // A field keeps its identity by id across its kinds, so an edited value rebinds the same row.
    override fun areItemsTheSame(oldItem: ItemPreferenceUI, newItem: ItemPreferenceUI): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemPreferenceUI, newItem: ItemPreferenceUI): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemPreferenceUI, newItem: ItemPreferenceUI): Any =
        XmlGroupsChangePayload.None
}

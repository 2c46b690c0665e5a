package ru.bravania.app.feature.xmlsettings.form

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.xmlsettings.forms.GroupItem

internal class XmlFormDiffUtil : DiffUtil.ItemCallback<GroupItem>() {

    // A group keeps its identity by id, so a changed value or user list rebinds the same row.
    override fun areItemsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: GroupItem, newItem: GroupItem): Any =
        XmlFormChangePayload.None
}

package ru.bravania.app.feature.device.settings.geofences.edit

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.device.settings.geofences.models.ItemColor

class ColorDiffUtil : DiffUtil.ItemCallback<ItemColor>() {
    /**
     * Colours match by value, so selecting one is a content change of the same item.
     */
    override fun areItemsTheSame(oldItem: ItemColor, newItem: ItemColor): Boolean = oldItem.intValue == newItem.intValue

    override fun areContentsTheSame(oldItem: ItemColor, newItem: ItemColor): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemColor, newItem: ItemColor): Any? = ColorsChangePayload.None
}

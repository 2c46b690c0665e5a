package ru.bravania.app.feature.device.vehicles

import androidx.recyclerview.widget.DiffUtil

class VehiclesDiffUtil : DiffUtil.ItemCallback<ItemUI>() {

    /**
     * Rows are matched by kind and id, so a group and a vehicle that share an id stay distinct.
     */
    override fun areItemsTheSame(oldItem: ItemUI, newItem: ItemUI): Boolean {
        return oldItem::class == newItem::class && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ItemUI, newItem: ItemUI): Boolean {
        return oldItem == newItem
    }

    /**
     * The same non-null marker is always returned, so a changed row is rebound in its existing
     * holder instead of animating a replacement.
     */
    override fun getChangePayload(oldItem: ItemUI, newItem: ItemUI): Any {
        return VehicleChangePayload.None
    }
}

/*
 * Tells ListAdapter how to diff device lists: rows are matched by deviceId, and their contents are
 * compared with ItemDevice equality.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.widgetconfig.deviceselect.model.ItemDevice

class DevicesDiffUtil : DiffUtil.ItemCallback<ItemDevice>() {

    override fun areItemsTheSame(oldItem: ItemDevice, newItem: ItemDevice): Boolean {
        return oldItem.deviceId == newItem.deviceId
    }

    override fun areContentsTheSame(oldItem: ItemDevice, newItem: ItemDevice): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns a non-null payload for every changed row. The default animator then rebinds the same
     * holder in place instead of cross-fading to a new one.
     */
    override fun getChangePayload(oldItem: ItemDevice, newItem: ItemDevice): Any? {
        return DevicesChangePayload.None
    }
}

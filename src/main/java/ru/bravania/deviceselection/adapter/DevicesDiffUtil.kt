/*
 * Tells ListAdapter how two device lists differ: rows match by deviceId, and contents match only
 * when the items are equal.
 */
package ru.bravania.deviceselection.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.deviceselection.model.ItemDevice

internal class DevicesDiffUtil : DiffUtil.ItemCallback<ItemDevice>() {
    override fun areItemsTheSame(oldItem: ItemDevice, newItem: ItemDevice) =
        oldItem.deviceId == newItem.deviceId

    override fun areContentsTheSame(oldItem: ItemDevice, newItem: ItemDevice) = oldItem == newItem

    /**
     * A non-null payload lets the item animator reuse the same holder; the adapter ignores its
     * value and rebinds fully.
     */
    override fun getChangePayload(oldItem: ItemDevice, newItem: ItemDevice): Any? {
        return DevicesChangePayload.None
    }
}

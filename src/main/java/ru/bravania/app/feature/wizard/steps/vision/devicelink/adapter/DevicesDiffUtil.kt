/*
 * Treats rows with equal deviceId as the same device, and any changed field, including selected,
 * as changed content.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice

class DevicesDiffUtil : DiffUtil.ItemCallback<ItemDevice>() {
    override fun areItemsTheSame(oldItem: ItemDevice, newItem: ItemDevice): Boolean {
        return oldItem.deviceId == newItem.deviceId
    }

    override fun areContentsTheSame(oldItem: ItemDevice, newItem: ItemDevice): Boolean {
        return oldItem == newItem
    }

    /**
     * A non-null payload lets the default animator rebind the existing holder.
     */
    override fun getChangePayload(oldItem: ItemDevice, newItem: ItemDevice): Any? {
        return DevicesChangePayload.None
    }
}

/*
 * Tells a list differ that two device rows are one item when their ids match and unchanged when
 * fully equal; every change carries the None payload.
 */
package ru.bravania.app.feature.devices

import androidx.recyclerview.widget.DiffUtil

class DevicesDiffUtil : DiffUtil.ItemCallback<ItemDeviceList>() {

    override fun areItemsTheSame(oldItem: ItemDeviceList, newItem: ItemDeviceList): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemDeviceList, newItem: ItemDeviceList): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemDeviceList, newItem: ItemDeviceList): Any? =
        DevicesChangePayload.None
}

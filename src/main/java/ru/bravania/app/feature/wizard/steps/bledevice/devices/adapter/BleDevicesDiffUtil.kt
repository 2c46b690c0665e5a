/*
 * Tells ListAdapter how to match BLE device rows between the old and new lists. Rows count as the
 * same when every data class field is equal, and their contents count as the same when the
 * hashCode properties match.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice

internal class BleDevicesDiffUtil : DiffUtil.ItemCallback<ItemBleDevice>()  {

    /**
     * Data class equality covers hashCode, deviceName and code, so a change in any of them makes a
     * different row.
     */
    override fun areItemsTheSame(oldItem: ItemBleDevice, newItem: ItemBleDevice): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ItemBleDevice, newItem: ItemBleDevice): Boolean {
        // This compares the hashCode property, not the hashCode() method.
        return oldItem.hashCode == newItem.hashCode
    }

    override fun getChangePayload(oldItem: ItemBleDevice, newItem: ItemBleDevice): Any? {
        return BleDevicesChangePayload.None
    }

}

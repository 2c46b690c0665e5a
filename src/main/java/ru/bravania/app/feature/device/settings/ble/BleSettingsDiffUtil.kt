package ru.bravania.app.feature.device.settings.ble

import androidx.recyclerview.widget.DiffUtil

class BleSettingsDiffUtil : DiffUtil.ItemCallback<ItemBle>() {
    /**
     * Devices match by address, so a status change is a content change of the same row.
     */
    override fun areItemsTheSame(oldItem: ItemBle, newItem: ItemBle): Boolean = oldItem.address == newItem.address

    override fun areContentsTheSame(oldItem: ItemBle, newItem: ItemBle): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemBle, newItem: ItemBle): Any? = BleSettingsChangePayload.None
}

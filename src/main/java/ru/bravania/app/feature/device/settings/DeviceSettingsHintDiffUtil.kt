package ru.bravania.app.feature.device.settings

import androidx.recyclerview.widget.DiffUtil

class DeviceSettingsHintDiffUtil : DiffUtil.ItemCallback<ItemDeviceSettingHint>() {
    /**
     * Hints match by type, so new data for the same hint is a content change.
     */
    override fun areItemsTheSame(oldItem: ItemDeviceSettingHint, newItem: ItemDeviceSettingHint): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ItemDeviceSettingHint, newItem: ItemDeviceSettingHint): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemDeviceSettingHint, newItem: ItemDeviceSettingHint): Any? = DeviceSettingsHintChangePayload.None
}

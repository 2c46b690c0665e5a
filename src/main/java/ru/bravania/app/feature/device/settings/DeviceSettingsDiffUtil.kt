/*
 * Tells a list diff which device-setting rows are the same row and when a row needs rebinding.
 * Rows match by type, and their contents are compared with equals.
 */
package ru.bravania.app.feature.device.settings

import androidx.recyclerview.widget.DiffUtil

class DeviceSettingsDiffUtil : DiffUtil.ItemCallback<ItemDeviceSettingImpl>() {
    /**
     * Rows match by setting type; each type appears once in the list.
     */
    override fun areItemsTheSame(oldItem: ItemDeviceSettingImpl, newItem: ItemDeviceSettingImpl): Boolean = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: ItemDeviceSettingImpl, newItem: ItemDeviceSettingImpl): Boolean = oldItem == newItem

    /**
     * A non-null marker for every change lets the changed row be rebound in its current holder.
     */
    override fun getChangePayload(oldItem: ItemDeviceSettingImpl, newItem: ItemDeviceSettingImpl): Any? = DeviceSettingsChangePayload.None
}

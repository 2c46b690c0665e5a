/*
 * Callback interface that receives the clicked ItemDeviceSettingImpl.
 */
package ru.bravania.app.feature.device.settings

interface Listener {
    fun onItemClick(item: ItemDeviceSettingImpl)
}

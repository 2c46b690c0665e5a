package ru.bravania.app.feature.device.settings.ble

/**
 * Auto-connect found [newDevice] while [prevDevice] was the activated one.
 */
data class ActivatedDeviceChangedInfo(
    val prevDevice: ItemBle,
    val newDevice: ItemBle
)

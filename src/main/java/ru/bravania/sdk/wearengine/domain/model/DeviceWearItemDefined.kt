package ru.bravania.sdk.wearengine.domain.model

/**
 * Описание найденного устройства
 *
 * @property [name] Имя устройства
 * @property [type] Связанное приложение
 */
data class DeviceWearItemDefined(
    val name: String?,
    val type: DeviceWearItemType
) : DeviceWearItem()

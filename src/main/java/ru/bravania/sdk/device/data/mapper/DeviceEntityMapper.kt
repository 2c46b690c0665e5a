/*
 * Builds DeviceEntity rows from Device objects and maps them back. The list overloads number
 * positions one after another from startPosition, so three devices with startPosition 5 get
 * positions 5, 6 and 7. selected and address always start as null, and mapping back simply returns
 * the stored Device.
 */
package ru.bravania.sdk.device.data.mapper

import ru.bravania.sdk.device.data.db.DeviceEntity
import ru.bravania.sdk.device.domain.model.Device

internal object DeviceEntityMapper {

    fun mapToEntity(startPosition: Int = 0, vararg devices: Device): List<DeviceEntity> = devices.mapIndexed { index, device ->
        mapToEntity(index + startPosition, device)
    }

    fun mapToEntity(startPosition: Int = 0, devices: List<Device>): List<DeviceEntity> = devices.mapIndexed { index, device ->
        mapToEntity(index + startPosition, device)
    }

    /**
     * device.shared goes through asBoolean, so a Device whose shared is UNDEFINED throws
     * IllegalStateException here.
     */
    fun mapToEntity(position: Int, device: Device): DeviceEntity = DeviceEntity(
        id = device.id,
        name = device.name,
        shared = device.shared.asBoolean,
        position = position,
        selected = null,
        address = null,
        device = device
    )

    fun mapToDomain(entities: List<DeviceEntity>): List<Device> = entities.map { mapToDomain(it) }

    fun mapToDomain(entity: DeviceEntity): Device = entity.device
}

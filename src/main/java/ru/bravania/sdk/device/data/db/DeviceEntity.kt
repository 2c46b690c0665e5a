/*
 * Defines the devices row, keyed by id, which copies name, sharing and list position into columns
 * beside the whole Device; Room can store that Device only through a type converter such as
 * DeviceConverter.
 */
package ru.bravania.sdk.device.data.db

import androidx.room.Entity
import ru.bravania.sdk.device.domain.model.Device

@Entity(
    tableName = "devices",
    primaryKeys = ["id"]
)
internal data class DeviceEntity(
    val id: Long,
    val name: String,
    val shared: Boolean,
    val position: Int,
    val selected: Boolean?,
    val address: String?,
    val device: Device
)

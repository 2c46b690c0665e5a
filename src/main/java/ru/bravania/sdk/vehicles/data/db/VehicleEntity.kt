package ru.bravania.sdk.vehicles.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * See [Entity][https://developer.android.com/reference/androidx/room/Entity.html]
 *
 * @param deviceId - Id
 * @param hash - hash
 * @param path - url путь
 */
@Entity(tableName = "vehicle")
data class VehicleEntity constructor(
        @PrimaryKey @ColumnInfo(name = "device_id") val deviceId: Long,
        @ColumnInfo val hash: String,
        @ColumnInfo val path: String
)

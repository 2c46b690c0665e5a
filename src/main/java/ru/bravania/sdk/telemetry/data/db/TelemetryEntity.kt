/*
 * Defines the Room row for one device, keyed by device_id, whose visible and hidden telemetry
 * lists are stored as text through TelemetryConverter.
 */
package ru.bravania.sdk.telemetry.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper

@Entity(tableName = "tbl_telemetry")
internal data class TelemetryEntity(
    @PrimaryKey
    @ColumnInfo(name = "device_id")
    val deviceId: Long,
    @ColumnInfo(name = "visible")
    val visible: List<TelemetryTypeWrapper>,
    @ColumnInfo(name = "hidden")
    val hidden: List<TelemetryTypeWrapper>
)

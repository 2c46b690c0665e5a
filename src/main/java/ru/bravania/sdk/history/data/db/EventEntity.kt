package ru.bravania.sdk.history.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.bravania.sdk.history.domain.model.EventGroup
import java.util.Date

@Entity(tableName = "tbl_event")
internal data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "device_id")
    val deviceId: Long,

    @ColumnInfo(name = "group")
    val group: EventGroup,

    @ColumnInfo(name = "type")
    val type: Int,

    @ColumnInfo(name = "error_id")
    val errorId: Int,

    @ColumnInfo(name = "source_id")
    val sourceId: Int,

    @ColumnInfo(name = "date")
    val date: Date,

    @ColumnInfo(name = "deeplink")
    val deeplink: String?,

    @ColumnInfo(name = "vision_url")
    val visionUrl: String?,
)

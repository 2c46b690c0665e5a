/*
 * Room row for the lifecycle table; its Boolean keep_alive primary key allows at most two rows.
 */
package ru.bravania.sdk.security.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lifecycle")
data class LifecycleEntity(
    @PrimaryKey
    @ColumnInfo(name = "keep_alive")
    val keepAlive: Boolean = true,
)

/*
 * Room row for the locks table, holding a stored hash per lock, its PIN or pattern type and a
 * fingerprint flag.
 */
package ru.bravania.sdk.security.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "locks",
    indices = [
        Index("lock_type")
    ]
)
/**
 * An id of 0 is treated by Room as unset, so a new id is generated on insert.
 */
data class LockEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "lock_type")
    val type: LockType,
    @ColumnInfo(name = "hash")
    val hash: String,
    @ColumnInfo(name = "use_fingerprint")
    val useFingerprint: Boolean,
)

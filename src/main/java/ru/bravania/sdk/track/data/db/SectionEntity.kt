/*
 * Room row for a track section spanning beginDate to endDate; a null id lets Room generate the
 * key.
 */
package ru.bravania.sdk.track.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = SECTIONS_TABLE)
data class SectionEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val beginDate: Date,
    val endDate: Date
)

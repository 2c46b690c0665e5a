/*
 * Room row for one slice: its version and type, linked to a section by sectionId; a null id lets
 * Room generate the key.
 */
package ru.bravania.sdk.track.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.bravania.lib.slnet.model.track.Slice

@Entity(tableName = SLICES_TABLE)
data class SliceEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    val sliceVersion: Int,
    val sliceType: Slice.Type,
    val sectionId: Long
)

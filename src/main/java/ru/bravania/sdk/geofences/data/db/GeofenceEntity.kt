/*
 * Defines the Room row for a geofence in tbl_geofences, keyed by its string id and tied to a
 * device through device_id.
 */
package ru.bravania.sdk.geofences.data.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
  tableName = "tbl_geofences",
)
/**
 * The embedded center becomes latitude and longitude columns in the same row. Hash is the only
 * nullable field, and inserting the same geofenceId again replaces the old row.
 */
data class GeofenceEntity(
  @PrimaryKey
  @ColumnInfo(name = "geofence_id")
  val geofenceId: String,
  @ColumnInfo(name = "device_id")
  val deviceId: Long,
  @ColumnInfo(name = "hash")
  val hash: String?,
  @ColumnInfo(name = "title")
  val title: String,
  @ColumnInfo(name = "color")
  val color: String,
  @ColumnInfo(name = "geometry")
  val geometry: String,
  @Embedded
  val center: CoordinatesEntity,
  @ColumnInfo(name = "radius")
  val radius: Int,
  @ColumnInfo(name = "enabled")
  val enabled: Boolean,
)

package ru.bravania.sdk.geofences.data.db

import androidx.room.ColumnInfo

/**
 * A geofence's centre, stored in the latitude and longitude columns of its row.
 */
data class CoordinatesEntity(
  @ColumnInfo(name = "latitude")
  val latitude: Double,
  @ColumnInfo(name = "longitude")
  val longitude: Double,
)

/*
 * Declares RxJava-based Room access to tbl_geofences: inserts replace rows with the same
 * geofence_id, deletes remove rows by id, and observeGeofences streams one device's rows.
 */
package ru.bravania.sdk.geofences.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface GeofencesDao {

  @Insert(onConflict = REPLACE)
  fun insertOrReplace(geofence: GeofenceEntity): Completable

  @Insert(onConflict = REPLACE)
  fun insertOrReplace(geofences: List<GeofenceEntity>): Completable

  /**
   * Re-queries and emits a new list whenever the table changes. An unknown deviceId yields an
   * empty list.
   */
  @Query(value = "SELECT * FROM tbl_geofences WHERE device_id = :deviceId")
  fun observeGeofences(deviceId: Long): Flowable<List<GeofenceEntity>>

  /**
   * Ids with no matching row are skipped.
   */
  @Query("DELETE FROM tbl_geofences WHERE geofence_id IN (:geofenceIds)")
  fun delete(geofenceIds: List<String>): Completable
}

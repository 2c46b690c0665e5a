/*
 * Declares the Room operations on tbl_telemetry: insert or replace rows, look one up by device id,
 * clear the table, and run a caller-supplied raw query.
 */
package ru.bravania.sdk.telemetry.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface TelemetryDao {
    /**
     * REPLACE overwrites any row that already has the same device_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entities: Collection<TelemetryEntity>): Single<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entity: TelemetryEntity): Single<Long>

    @Query("SELECT * FROM tbl_telemetry WHERE device_id = :deviceId")
    fun find(deviceId: Long): Single<TelemetryEntity>

    @Query("DELETE FROM tbl_telemetry")
    fun deleteAll(): Completable

    @RawQuery
    fun vacuumDb(query: SupportSQLiteQuery): Int
}

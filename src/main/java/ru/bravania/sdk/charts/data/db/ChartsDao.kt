/*
 * Declares the battery chart table's access points: a replacing bulk insert, a per-device date
 * range read, a full wipe, and a raw query that runs synchronously and is used for vacuuming.
 */
package ru.bravania.sdk.charts.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

@Dao
interface ChartsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertOrReplace(entities: Collection<BatteryChartEntity>): Completable

    @Query(
        "SELECT * FROM ${BatteryChartEntity.TABLE_NAME} WHERE " +
        "${BatteryChartEntity.DEVICE_ID} = :deviceId AND " +
        "${BatteryChartEntity.BEGIN_DATE} BETWEEN :from AND :to"
    )
    /**
     * BETWEEN includes both ends, so rows whose begin date equals from or to are returned; dates
     * are compared as their stored timestamps.
     */
    fun findBatteryChartData(deviceId: Long, from: Date, to: Date): Single<List<BatteryChartEntity>>

    @Query("DELETE FROM ${BatteryChartEntity.TABLE_NAME}")
    fun deleteAll(): Completable

    @RawQuery
    fun vacuumDb(query: SupportSQLiteQuery): Int
}

/*
 * Declares the Room access points for tbl_event: a batch insert, a date-range lookup filtered by
 * groups, range and full deletes, and a raw query entry. Group values go through
 * EventGroupConverter and dates through SdkConverters.
 */
package ru.bravania.sdk.history.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.db.SdkConverters
import ru.bravania.sdk.history.domain.model.EventGroup
import java.util.Date

@Dao
@TypeConverters(EventGroupConverter::class, SdkConverters::class)
internal interface HistoryDao {

    /**
     * A row whose primary key already exists is replaced, and the Single yields one row id per
     * entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entities: Collection<EventEntity>): Single<List<Long>>

    /**
     * Both date bounds are inclusive, and results come newest first.
     */
    @Suppress("RoomWarnings.CURSOR_MISMATCH")
    @Query("SELECT * FROM tbl_event WHERE device_id = :deviceId AND date BETWEEN :from AND :to AND `group` in(:groups) ORDER BY date DESC")
    fun findEvents(
        deviceId: Long,
        from: Date,
        to: Date,
        groups: Collection<EventGroup>,
    ): Single<List<EventEntity>>

    @Query("DELETE FROM tbl_event WHERE device_id = :deviceId AND date BETWEEN :from AND :to")
    fun delete(deviceId: Long, from: Date, to: Date): Completable

    @Query("DELETE FROM tbl_event")
    fun deleteAll(): Completable

    @RawQuery
    fun vacuumDb(query: SupportSQLiteQuery): Int
}

/*
 * Room DAO over the reminder table: writes return Completable, reads return Single, and queries
 * split a device's reminders by zero or nonzero finish and archive timestamps.
 */
package ru.bravania.sdk.reminders.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface RemindersDao {

    /**
     * A row whose reminderId already exists is overwritten in full.
     */
    @Insert(onConflict = REPLACE)
    fun insertOrReplace(entity: ReminderEntity): Completable

    @Insert(onConflict = REPLACE)
    fun insertOrReplace(entities: Collection<ReminderEntity>): Completable

    @Query("DELETE FROM reminder WHERE reminderId == :reminderId")
    fun delete(reminderId: String): Completable

    @Query("SELECT * FROM reminder WHERE deviceId==:deviceId AND reminderId==:reminderId")
    fun find(deviceId: Long, reminderId: String): Single<ReminderEntity>

    /**
     * Active means both finishedAt and archivedAt are zero.
     */
    @Query("SELECT * FROM reminder WHERE deviceId==:deviceId AND finishedAt==0 and archivedAt=0")
    fun findActiveReminders(deviceId: Long): Single<List<ReminderEntity>>

    /**
     * Finished rows come back here even when also archived.
     */
    @Query("SELECT * FROM reminder WHERE deviceId==:deviceId AND finishedAt!=0")
    fun findCompletedReminders(deviceId: Long): Single<List<ReminderEntity>>

    /**
     * Newest archivedAt first; offset 20, limit 10 returns the 21st to 30th rows.
     */
    @Query("SELECT * FROM reminder WHERE deviceId==:deviceId AND archivedAt!=0 ORDER BY archivedAt DESC LIMIT :limit OFFSET :offset")
    fun findArchivedReminders(deviceId: Long, offset: Long, limit: Int): Single<List<ReminderEntity>>

    @Query("DELETE FROM reminder")
    fun deleteAll(): Completable

    /**
     * Runs a caller-built raw query synchronously, outside Rx.
     */
    @RawQuery()
    fun vacuumDb(query: SupportSQLiteQuery): Int
}

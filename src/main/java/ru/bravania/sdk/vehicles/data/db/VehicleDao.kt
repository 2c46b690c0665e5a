package ru.bravania.sdk.vehicles.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single

/**
 * @see OfficialDocs [Dao][https://developer.android.com/reference/androidx/room/Dao.html]
 */
@Dao
interface VehicleDao {

    /**
     * @see OfficialDocs [Query][https://developer.android.com/reference/androidx/room/Query.html]
     */
    @Query("SELECT * FROM vehicle")
    fun getAll(): Single<List<VehicleEntity>>

    /**
     * See [Query], [Single]
     */
    @Query("SELECT * FROM vehicle WHERE device_id=:id")
    fun findById(id: Long): Single<VehicleEntity>

    /**
     * See [Insert][https://developer.android.com/reference/androidx/room/Insert.html]
     */
    @Insert
    fun insert(entities: Collection<VehicleEntity>): Single<List<Long>>

    /**
     * See [Insert][https://developer.android.com/reference/androidx/room/Insert.html]
     */
    @Insert
    fun insert(entity: VehicleEntity): Single<Long>

    /**
     * See [Insert][https://developer.android.com/reference/androidx/room/Insert.html]
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entities: Collection<VehicleEntity>): Single<List<Long>>

    /**
     * See [Insert][https://developer.android.com/reference/androidx/room/Insert.html]
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entity: VehicleEntity): Single<Long>

    /**
     * See [Update][https://developer.android.com/reference/androidx/room/Update.html]
     */
    @Update
    fun update(vararg entities: VehicleEntity): Single<Int>

    /**
     * See [Update][https://developer.android.com/reference/androidx/room/Update.html]
     */
    @Update
    fun update(entities: List<VehicleEntity>): Single<Int>

    /**
     * See [Delete][https://developer.android.com/reference/androidx/room/Delete.html]
     */
    @Delete
    fun delete(vararg entities: VehicleEntity): Completable

    /**
     * See [Delete][https://developer.android.com/reference/androidx/room/Delete.html]
     */
    @Delete
    fun delete(entities: List<VehicleEntity>): Completable

    /**
     * See [Query]
     */
    @Query("DELETE FROM vehicle")
    fun deleteAll(): Completable
}

/*
 * Declares Room access to the devices table, and every call returns an RxJava Single or
 * Completable that does its work when subscribed. insert uses ABORT, so a row whose id already
 * exists fails the call, while insertOrReplace overwrites that row. all() lists rows by position.
 * getMaxPosition returns 0 on an empty table through COALESCE, so callers always get a number.
 */
package ru.bravania.sdk.device.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface DeviceDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(entity: DeviceEntity): Single<Long>
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(entities: Collection<DeviceEntity>): Single<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entity: DeviceEntity): Single<Long>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entities: Collection<DeviceEntity>): Single<List<Long>>

    @Update
    fun update(vararg entities: DeviceEntity): Single<Int>
    @Update
    fun update(entities: List<DeviceEntity>): Single<Int>

    @Delete
    fun delete(vararg entities: DeviceEntity): Completable
    @Delete
    fun delete(entities: List<DeviceEntity>): Completable
    @Query("delete from devices where id in (:ids)")
    fun delete(ids: LongArray): Completable
    @Query("delete from devices where id = :id")
    fun delete(id: Long): Completable
    @Query("delete from devices")
    fun deleteAll(): Completable

    @Query("select * from devices order by position")
    fun all(): Single<List<DeviceEntity>>
    /**
     * The constraint is wrapped in % wildcards, so it matches anywhere in the name, and under
     * SQLite's default LIKE the match ignores ASCII case.
     */
    @Query("select * from devices where name like '%' || :constraint || '%'")
    fun findByName(constraint: String): Single<List<DeviceEntity>>
    /**
     * A Single of one row, here and in findByAddress and findSelected, fails with Room's
     * EmptyResultSetException when no row matches, instead of emitting null.
     */
    @Query("select * from devices where id = :id")
    fun findById(id: Long): Single<DeviceEntity>
    @Query("select * from devices where id in (:ids)")
    fun findByIds(ids: Collection<Long>): Single<List<DeviceEntity>>
    @Query("select * from devices where address = :address")
    fun findByAddress(address: String): Single<DeviceEntity>
    @Query("select * from devices where address in (:addresses)")
    fun findByAddresses(addresses: Collection<String>): Single<List<DeviceEntity>>
    @Query("select * from devices where selected = 1")
    fun findSelected(): Single<DeviceEntity>
    /**
     * group by address yields one row for each distinct non-null address; SQLite decides which of
     * several rows sharing an address is returned.
     */
    @Query("select * from devices where address is not null group by address")
    fun addresses(): Single<List<DeviceEntity>>
    @Query("select count(*) from devices")
    fun count(): Single<Int>
    @Query("select COALESCE(max(position), 0) from devices")
    fun getMaxPosition(): Single<Int>
    /**
     * select sets the flag on one row without clearing it on others, while deselect clears it on
     * every row, so running deselect first keeps at most one row selected.
     */
    @Query("update devices set selected = 1 where id = :id")
    fun select(id: Long): Single<Int>
    @Query("update devices set selected = 0")
    fun deselect(): Completable
    @Query("update devices set address = :address where id = :id")
    fun updateAddress(id: Long, address: String?): Completable
    /**
     * Clears the address on every row that holds it, so one address is detached from all devices
     * at once.
     */
    @Query("update devices set address = null where address = :address")
    fun dropAddress(address: String): Completable
}

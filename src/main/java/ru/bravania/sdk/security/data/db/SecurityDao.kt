/*
 * Declares Room's Rx access to the locks, lockouts and lifecycle tables, and Room generates the
 * implementation. Each Single or Completable runs its statement when subscribed. Plain inserts
 * abort on a primary-key clash, and the Single then errors. insertOrReplace deletes the clashing
 * row and inserts the new one.
 */
package ru.bravania.sdk.security.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.security.domain.model.LockInputType
import ru.bravania.sdk.security.domain.model.LockScope

@Dao
internal interface SecurityDao {

    //region Locks
    @Insert
    fun insert(entity: LockEntity): Single<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entity: LockEntity): Single<Long>

    @Insert
    fun insert(entities: Collection<LockEntity>): Single<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entities: Collection<LockEntity>): Single<List<Long>>

    /**
     * Matches rows by primary key and emits how many were changed; entities with no matching row
     * are skipped.
     */
    @Update
    fun update(vararg entities: LockEntity): Single<Int>

    @Update
    fun update(entities: List<LockEntity>): Single<Int>

    @Query("SELECT * FROM locks ORDER BY id ASC")
    fun allLocks(): Single<List<LockEntity>>

    @Query("DELETE FROM locks")
    fun deleteAllLocks(): Completable
    //endregion

    //region Lockouts
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entity: LockoutEntity): Single<Long>

    @Query("DELETE FROM lockouts")
    fun deleteAllLockouts(): Completable

    /**
     * Scope and input type are bound as their converter Ints; an empty list means no matching
     * lockout.
     */
    @Query(
        "SELECT * FROM lockouts" +
            " WHERE scope=:scope AND input_type=:inputType"
    )
    fun findLockoutsByScope(
        scope: LockScope,
        inputType: LockInputType,
    ): Single<List<LockoutEntity>>
    //endregion

    //region Lifecycles
    @Insert
    fun insert(entity: LifecycleEntity): Single<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(entity: LifecycleEntity): Single<Long>

    /**
     * There is no ORDER BY, so row order is unspecified.
     */
    @Query("SELECT * FROM lifecycle")
    fun allLifecycles(): Single<List<LifecycleEntity>>

    @Query("DELETE FROM lifecycle")
    fun deleteAllLifecycles(): Completable
    //endregion
}

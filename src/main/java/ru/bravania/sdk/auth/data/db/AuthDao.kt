/*
 * Reactive contract for the local store of AuthEntity rows: inserts emit a Long, which
 * AuthDaoDelegate writes into the entity's id, updates emit an Int and deletes complete. The
 * repository uses all, single, insertOrReplace and deleteAll.
 */
package ru.bravania.sdk.auth.data.db

import io.reactivex.Completable
import io.reactivex.Single

interface AuthDao {

    fun insert(entity: AuthEntity): Single<Long>

    fun insertOrReplace(entity: AuthEntity): Single<Long>

    fun all(): Single<List<AuthEntity>>

    fun single(): Single<AuthEntity>

    fun findBySlidId(id: Long): Single<AuthEntity>

    fun findBySlnetId(id: Long): Single<AuthEntity>

    fun findByUserToken(userToken: String): Single<AuthEntity>

    fun update(vararg entities: AuthEntity): Single<Int>

    fun update(entities: List<AuthEntity>): Single<Int>

    fun delete(vararg entities: AuthEntity): Completable

    fun delete(entities: List<AuthEntity>): Completable

    fun deleteAll(): Completable
}

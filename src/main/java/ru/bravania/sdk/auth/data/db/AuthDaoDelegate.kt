/*
 * Wraps another AuthDao and forwards every call to it, except that both insert methods copy the
 * emitted Long into the passed entity's id on success. Callers holding the entity object therefore
 * see the new id once the insert's Single has succeeded, without reading the row back.
 */
package ru.bravania.sdk.auth.data.db

import io.reactivex.Completable
import io.reactivex.Single

class AuthDaoDelegate(private val delegate: AuthDao) : AuthDao {

    /**
     * The id is written only when this Single is subscribed and succeeds; on error, or with no
     * subscriber, the entity keeps its previous id.
     */
    override fun insert(entity: AuthEntity): Single<Long> {
        return delegate.insert(entity)
            .doOnSuccess { entity.id = it }
    }

    override fun insertOrReplace(entity: AuthEntity): Single<Long> {
        return delegate.insertOrReplace(entity)
            .doOnSuccess { entity.id = it }
    }

    override fun all(): Single<List<AuthEntity>> = delegate.all()

    override fun delete(vararg entities: AuthEntity): Completable = delegate.delete(*entities)

    override fun delete(entities: List<AuthEntity>): Completable = delegate.delete(entities)

    override fun deleteAll(): Completable = delegate.deleteAll()

    override fun findBySlidId(id: Long): Single<AuthEntity> = delegate.findBySlidId(id)

    override fun findBySlnetId(id: Long): Single<AuthEntity> = delegate.findBySlnetId(id)

    override fun findByUserToken(userToken: String): Single<AuthEntity> = delegate.findByUserToken(userToken)

    override fun single(): Single<AuthEntity> = delegate.single()

    override fun update(vararg entities: AuthEntity): Single<Int> = delegate.update(*entities)

    override fun update(entities: List<AuthEntity>): Single<Int> = delegate.update(entities)
}

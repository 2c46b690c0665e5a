/*
 * Stores and reads three security settings through SecurityDao: the app lifecycle, the lock and
 * the lockout. Each method is a lazy RxJava stream that runs on the injected scheduler and logs
 * when it completes or fails. Saving a disabled lock or LockoutNone deletes rows, and saving
 * anything else upserts a row. Reads turn the row lists into domain values with the helpers in the
 * companion file. An empty result gives a default value. More than one lock or lockout row gives
 * an error, but extra lifecycle rows only give a warning.
 */
package ru.bravania.sdk.security.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.security.data.db.LifecycleEntity
import ru.bravania.sdk.security.data.db.LockoutEntity
import ru.bravania.sdk.security.data.db.SecurityDao
import ru.bravania.sdk.security.domain.Lifecycle
import ru.bravania.sdk.security.domain.SecurityRepository
import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockDisabled
import ru.bravania.sdk.security.domain.model.LockEnabled
import ru.bravania.sdk.security.domain.model.LockInputType
import ru.bravania.sdk.security.domain.model.LockScope
import ru.bravania.sdk.security.domain.model.Lockout
import ru.bravania.sdk.security.domain.model.LockoutLast
import ru.bravania.sdk.security.domain.model.LockoutNone

internal class SecurityRepositoryImpl(
        private val securityDao: SecurityDao,
        private val scheduler: Scheduler
) : SecurityRepository {

    /**
     * Fallback with keepAlive true, used when the lifecycle table does not hold exactly one row.
     */
    private val defaultLifecycle = LifecycleEntity(keepAlive = true)

    /**
     * Deleting before inserting leaves this method's row as the only lifecycle row, whatever ids
     * are stored. ignoreElement drops the insert's result.
     */
    override fun saveLifecycle(lifecycle: Lifecycle): Completable = securityDao.deleteAllLifecycles()
            .andThen(securityDao.insertOrReplace(LifecycleEntity(lifecycle.keepAlive)))
            .ignoreElement()
            .doOnComplete { SLog.d(TAG, "[saveLifecycle] completed") }
            .doOnError { SLog.e(TAG, "[saveLifecycle] failed: %s", it) }
            .subscribeOn(scheduler)

    /**
     * singleOrNull returns null both for zero rows and for several rows. Both cases log a warning
     * and fall back to the default instead of failing.
     */
    override fun readLifecycle(): Single<Lifecycle> = securityDao.allLifecycles()
            .map { it.singleOrNull() ?: defaultLifecycle.also { _ -> SLog.w(TAG, "no single lifecycle (use default): %s", it) } }
            .map { Lifecycle(it.keepAlive) }
            .doOnSuccess { SLog.d(TAG, "[readLifecycle] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[readLifecycle] failed: %s", it) }
            .subscribeOn(scheduler)

    override fun saveLock(lock: Lock): Completable = Completable
            .defer {
                // Disabling removes every lock row. Enabling upserts the single row with id
                // ID_LOCK, so the new lock replaces any earlier one.
                when (lock) {
                    is LockDisabled -> securityDao.deleteAllLocks()
                    is LockEnabled -> securityDao.insertOrReplace(lock.mapToDb()).ignoreElement()
                }
            }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.d(TAG, "[saveLock] completed") }
            .doOnError { SLog.e(TAG, "[saveLock] failed: %s", it) }

    /**
     * No rows gives LockDisabled. Several rows give an error through mapToSingleDomain.
     */
    override fun readLock(): Single<Lock> = securityDao.allLocks()
            .map { it.mapToSingleDomain() }
            .doOnSuccess { SLog.d(TAG, "[readLock] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[readLock] failed: %s", it) }
            .subscribeOn(scheduler)

    override fun saveLockout(lockout: Lockout): Completable = Completable
            .defer {
                // LockoutNone clears the lockouts for every scope and input type, not only one
                // pair. LockoutLast upserts under an id derived from its scope and input type.
                when (lockout) {
                    is LockoutNone -> securityDao.deleteAllLockouts()
                    is LockoutLast -> securityDao.insertOrReplace(
                            LockoutEntity(
                                    lockout.generateId(),
                                    lockout.failedAttemptCount,
                                    lockout.lastAttemptTime,
                                    lockout.scope,
                                    lockout.inputType
                            )
                    ).ignoreElement()
                }
            }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.d(TAG, "[saveLockout] completed") }
            .doOnError { SLog.e(TAG, "[saveLockout] failed: %s", it) }

    /**
     * The query is filtered by scope and input type. Zero rows give LockoutNone and one row gives
     * LockoutLast. More rows make error() throw IllegalStateException inside map, which reaches
     * subscribers as onError.
     */
    override fun readLockout(scope: LockScope, lockInputType: LockInputType): Single<Lockout> = securityDao.findLockoutsByScope(scope, lockInputType)
            .map {
                when {
                    it.isEmpty() -> LockoutNone
                    else -> it.singleOrNull()?.let { entity ->
                        LockoutLast(entity.failedAttemptCount, entity.lastAttemptTime, entity.scope, entity.inputType)
                    }
                            ?: error("[SecurityRepository.readLockout] more than one lockout detected($scope): $it")
                }
            }
            .doOnSuccess { SLog.d(TAG, "[readLockout] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[readLockout] failed: %s", it) }
            .subscribeOn(scheduler)

    companion object {
        // Log tag for every message in this class. The companion file declares its own private
        // copy.
        private const val TAG = "SecurityRepository"
    }

}

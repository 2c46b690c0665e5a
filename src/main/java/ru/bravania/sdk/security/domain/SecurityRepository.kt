/*
 * Storage contract for security data: lifecycle settings, one lock and lockout records, each read
 * or written as an Rx Single or Completable. Lockouts are saved whole but read per scope and input
 * type.
 */
package ru.bravania.sdk.security.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockInputType
import ru.bravania.sdk.security.domain.model.LockScope
import ru.bravania.sdk.security.domain.model.Lockout

interface SecurityRepository {

    fun saveLifecycle(lifecycle: Lifecycle): Completable

    fun readLifecycle(): Single<Lifecycle>

    fun saveLock(lock: Lock): Completable

    fun readLock(): Single<Lock>

    /**
     * Global functionality Lockout.
     */
    fun saveLockout(lockout: Lockout): Completable

    fun readLockout(scope: LockScope, lockInputType: LockInputType): Single<Lockout>
}

package ru.bravania.sdk.security.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.sdk.security.domain.model.Lock
import ru.bravania.sdk.security.domain.model.LockInputUnlocker
import ru.bravania.sdk.security.domain.model.SecurityInput
import ru.bravania.sdk.security.domain.model.SecurityState

/**
 * Every call returns an Rx type, and callers receive results only by subscribing.
 */
interface SecurityInteractor {

    fun isBiometricsEnabled(): Single<Boolean>

    /**
     * Return one lock for the whole App.
     */
    fun getCurrentLock(): Single<Lock>

    /**
     * Save a new App scope lock only.
     */
    fun save(input: SecurityInput): Completable

    /**
     * A Flowable rather than a Single, so subscribers keep getting later state changes.
     */
    val state: Flowable<SecurityState>

    /**
     * Try to close all lock screens of all scopes.
     */
    fun unlock(input: LockInputUnlocker): Completable

    fun lock(): Completable
}

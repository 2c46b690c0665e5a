/*
 * Declares the confirmation API offered to callers: streams of states and events, commands to
 * abort, reset and restore, sending and validating a code, and reading or setting the async TFA
 * method flag. Each Completable reports only success or failure.
 */
package ru.bravania.sdk.confirmation.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.confirmation.domain.model.ConfirmationEvent
import ru.bravania.sdk.confirmation.domain.model.ConfirmationState

interface ConfirmationInteractor {
    fun observeState(): Flowable<ConfirmationState>
    fun abort(): Completable
    fun reset(): Completable
    fun restore(): Completable
    fun sendCode(): Completable
    fun validateCode(code: String): Completable
    fun isAsyncTfaMethodUsed(): Single<Boolean>
    fun setAsyncTfaMethodUsed(): Completable
    val event: Flowable<ConfirmationEvent>
    val state: Flowable<ConfirmationState>
}

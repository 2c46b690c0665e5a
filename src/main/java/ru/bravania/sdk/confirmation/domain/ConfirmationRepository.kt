/*
 * Contract that the interactor delegates to for confirmation data. restoreSession and
 * onConfirmationRequired are plain calls that return nothing, while the other operations return Rx
 * types. State is exposed both by observeState() and by the confirmationState property. sendCode
 * takes the names of the transports to offer.
 */
package ru.bravania.sdk.confirmation.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.bravania.sdk.confirmation.domain.model.ConfirmationEvent
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl
import ru.bravania.sdk.confirmation.domain.model.ConfirmationState

interface ConfirmationRepository {
    fun restoreSession()
    fun observeState(): Flowable<ConfirmationState>
    fun abort(): Completable
    fun reset(): Completable
    fun onConfirmationRequired(session: ConfirmationSessionImpl)
    fun sendCode(supportedTransports: List<String>): Completable
    fun validateCode(code: String): Completable
    fun isAsyncTfaMethodUsed(): Single<Boolean>
    fun setAsyncTfaMethodUsed(): Completable
    val confirmationEvent: Flowable<ConfirmationEvent>
    val confirmationState: Flowable<ConfirmationState>
}

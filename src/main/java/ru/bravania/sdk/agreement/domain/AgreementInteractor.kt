/*
 * Declares the domain contract for recording whether the agreement for a given device id was
 * accepted, reported as a Completable.
 */
package ru.bravania.sdk.agreement.domain

import io.reactivex.Completable

interface AgreementInteractor {

    ///////////////////////////////////////////////////////////////////////////
    // Actions
    ///////////////////////////////////////////////////////////////////////////

    fun updateAgreement(deviceId: Long, accepted: Boolean): Completable
}

/*
 * Data-side contract that persists a device's agreement acceptance flag.
 */
package ru.bravania.sdk.agreement.domain

import io.reactivex.Completable

interface AgreementRepository {

    fun updateAgreement(deviceId: Long, accepted: Boolean): Completable
}

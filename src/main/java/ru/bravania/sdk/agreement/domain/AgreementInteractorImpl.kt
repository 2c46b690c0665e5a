/*
 * Delegates agreement updates to the repository. observeOn only moves completion and error
 * delivery onto the injected scheduler, not the work itself.
 */
package ru.bravania.sdk.agreement.domain

import io.reactivex.Completable
import io.reactivex.Scheduler

class AgreementInteractorImpl constructor(
        private val agreementRepository: AgreementRepository,
        private val scheduler: Scheduler
) : AgreementInteractor {

    override fun updateAgreement(deviceId: Long, accepted: Boolean): Completable {
        return agreementRepository.updateAgreement(deviceId, accepted)
                .observeOn(scheduler)
    }
}

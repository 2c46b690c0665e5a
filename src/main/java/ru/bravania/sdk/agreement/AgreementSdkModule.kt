/*
 * Supplies the interactor to the component, wiring the bound repository and scheduler into
 * AgreementInteractorImpl.
 */
package ru.bravania.sdk.agreement

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.agreement.domain.AgreementInteractor
import ru.bravania.sdk.agreement.domain.AgreementInteractorImpl
import ru.bravania.sdk.agreement.domain.AgreementRepository

@Module
class AgreementSdkModule {

    /**
     * Scoped, so each component instance creates the interactor once and hands out that same
     * object.
     */
    @Provides
    @AgreementSdkScope
    fun provideAgreementInteractor(
            repository: AgreementRepository,
            scheduler: Scheduler
    ): AgreementInteractor = AgreementInteractorImpl(
            agreementRepository = repository,
            scheduler = scheduler
    )
}

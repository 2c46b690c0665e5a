/*
 * Dagger component exposing the agreement interactor; its builder takes the repository and
 * scheduler as bound instances, and both must be supplied before build() creates the component.
 */
package ru.bravania.sdk.agreement

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.agreement.domain.AgreementInteractor
import ru.bravania.sdk.agreement.domain.AgreementRepository

@Component(modules = [AgreementSdkModule::class])
@AgreementSdkScope
interface AgreementSdkComponent {

    val agreementInteractor: AgreementInteractor

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun repository(repository: AgreementRepository): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): AgreementSdkComponent
    }
}

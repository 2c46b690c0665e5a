/*
 * Declares the Dagger graph for confirmation: callers give the builder a repository and a
 * Scheduler, then call build(), and ConfirmationSdkModule combines them into the interactor.
 */
package ru.bravania.sdk.confirmation

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository

@ConfirmationSdkScope
@Component(modules = [ConfirmationSdkModule::class])
interface ConfirmationSdkComponent {

    /**
     * Returns the same interactor on every call of one component, because its provider is scoped.
     */
    fun getInteractor(): ConfirmationInteractor

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun confirmationRepository(repository: ConfirmationRepository): Builder
        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): ConfirmationSdkComponent

    }

}

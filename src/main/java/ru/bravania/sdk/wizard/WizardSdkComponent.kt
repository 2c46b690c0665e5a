/*
 * Declares the Dagger graph for the wizard: the caller passes an SmsManager, a Scheduler, a
 * UserRepository and a WizardStorage to the builder and calls build(). It then reads the scoped
 * WizardInteractor that WizardSdkModule assembles from those four instances.
 */
package ru.bravania.sdk.wizard

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.common.sms.SmsManager
import ru.bravania.sdk.wizard.data.WizardStorage
import ru.bravania.sdk.wizard.domain.UserRepository
import ru.bravania.sdk.wizard.domain.WizardInteractor

@WizardSdkScope
@Component(modules = [WizardSdkModule::class])
interface WizardSdkComponent {

    @Component.Builder
    interface Builder {

        fun build(): WizardSdkComponent

        @BindsInstance
        fun smsManager(smsManager: SmsManager): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        @BindsInstance
        fun userRepository(userRepository: UserRepository): Builder

        @BindsInstance
        fun wizardStorage(wizardStorage: WizardStorage): Builder
    }

    fun getWizardInteractor(): WizardInteractor
}

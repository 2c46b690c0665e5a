/*
 * Tells Dagger how to build the wizard's objects from the four instances bound in
 * WizardSdkComponent's builder. Every provider carries @WizardSdkScope, so each object is created
 * once per component and then shared. That means the same WizardRouter, WizardRepository,
 * WizardSmsManager and UserInteractor built here are the ones handed to WizardInteractorImpl. The
 * bound Scheduler goes both to the SMS manager and to the interactor.
 */
package ru.bravania.sdk.wizard

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.gardavex.sdk.wizard.domain.WizardSmsManager
import ru.bravania.sdk.common.sms.SmsManager
import ru.bravania.sdk.wizard.data.NodeConverterImpl
import ru.bravania.sdk.wizard.data.WizardRepositoryImpl
import ru.bravania.sdk.wizard.data.WizardStorage
import ru.bravania.sdk.wizard.domain.UserInteractor
import ru.bravania.sdk.wizard.domain.UserInteractorImpl
import ru.bravania.sdk.wizard.domain.UserRepository
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.WizardInteractorImpl
import ru.bravania.sdk.wizard.domain.WizardRepository
import ru.bravania.sdk.wizard.domain.WizardSmsManagerImpl
import ru.bravania.sdk.wizard.domain.model.WizardRouter
import ru.bravania.sdk.wizard.domain.model.WizardRouterImpl

@Module
class WizardSdkModule {

    @Provides
    @WizardSdkScope
    fun provideWizardRouter(): WizardRouter = WizardRouterImpl()

    @Provides
    @WizardSdkScope
    fun provideWizardRepository(wizardStorage: WizardStorage): WizardRepository {
        // NodeConverterImpl is created inline rather than injected, so every repository built here
        // gets its own converter, while all converters share one Gson instance.
        return WizardRepositoryImpl(
            wizardStorage,
            NodeConverterImpl()
        )
    }

    @Provides
    @WizardSdkScope
    fun provideWizardSmsManager(
        smsManager: SmsManager,
        scheduler: Scheduler
    ): WizardSmsManager {
        return WizardSmsManagerImpl(
            smsManager,
            scheduler
        )
    }

    @Provides
    @WizardSdkScope
    fun provideUserInteractor(userRepository: UserRepository): UserInteractor = UserInteractorImpl(userRepository)

    /**
     * The root of the graph: getWizardInteractor() resolves here, pulling in the four other scoped
     * providers of this module plus the bound Scheduler.
     */
    @Provides
    @WizardSdkScope
    fun provideWizardInteractor(
        userInteractor: UserInteractor,
        wizardRepository: WizardRepository,
        router: WizardRouter,
        smsManager: WizardSmsManager,
        scheduler: Scheduler
    ): WizardInteractor {
        return WizardInteractorImpl(
            userInteractor,
            wizardRepository,
            router,
            smsManager,
            scheduler
        )
    }
}

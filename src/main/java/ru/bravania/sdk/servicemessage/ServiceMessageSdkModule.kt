/*
 * Dagger module that builds the service message interactor from the bound repository and
 * scheduler.
 */
package ru.bravania.sdk.servicemessage

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.lib.remoteconfig.RemoteConfigScope
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractorImpl
import ru.bravania.sdk.servicemessage.domain.ServiceMessageRepository

@Module
class ServiceMessageSdkModule {

    /**
     * The scope annotation makes each component instance reuse one interactor.
     */
    @RemoteConfigScope
    @Provides
    fun provideServiceMessageInteractor(
        repository: ServiceMessageRepository,
        scheduler: Scheduler
    ): ServiceMessageInteractor = ServiceMessageInteractorImpl(repository, scheduler)

}

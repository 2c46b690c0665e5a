/*
 * Dagger component in RemoteConfigScope that exposes the service message interactor. Its builder
 * takes the repository and scheduler as bound instances, and ServiceMessageSdkModule combines them
 * into the interactor.
 */
package ru.bravania.sdk.servicemessage

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.lib.remoteconfig.RemoteConfigScope
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor
import ru.bravania.sdk.servicemessage.domain.ServiceMessageRepository

@Component(modules = [ServiceMessageSdkModule::class])
@RemoteConfigScope
interface RemoteConfigSdkComponent {

    fun getServiceMessageInteractor(): ServiceMessageInteractor

    @Component.Builder
    interface Builder {
        /**
         * Both bindings must be set before build(), because the interactor provider needs both of
         * them.
         */
        fun build(): RemoteConfigSdkComponent

        @BindsInstance
        fun repository(serviceMessageRepository: ServiceMessageRepository): RemoteConfigSdkComponent.Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): RemoteConfigSdkComponent.Builder
    }

}

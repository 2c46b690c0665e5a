/*
 * Dagger component for the profile SDK. Its builder takes a Scheduler and a ProfileGateway as
 * bound instances, and the built graph exposes one ProfileInteractor per component, scoped by
 * ProfileSdkScope.
 */
package ru.bravania.sdk.profile

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.profile.domain.ProfileGateway
import ru.bravania.sdk.profile.domain.ProfileInteractor

@ProfileSdkScope
@Component(modules = [ProfileSdkModule::class])
interface ProfileSdkComponent {

    val profileInteractor: ProfileInteractor

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun scheduler(scheduler: Scheduler): ProfileSdkComponent.Builder

        @BindsInstance
        fun gateway(gateway: ProfileGateway): ProfileSdkComponent.Builder

        /**
         * Dagger's generated builder fails if scheduler or gateway was never set.
         */
        fun build(): ProfileSdkComponent
    }
}

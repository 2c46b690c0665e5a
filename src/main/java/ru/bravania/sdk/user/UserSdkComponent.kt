/*
 * Dagger component that produces a UserInteractor from a UserGateway and Scheduler passed to its
 * Builder, with UserSdkModule creating the interactor under UserSdkScope.
 */
package ru.bravania.sdk.user

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.sdk.user.domain.UserGateway
import ru.bravania.sdk.user.domain.UserInteractor

@Component(modules = [UserSdkModule::class])
@UserSdkScope
interface UserSdkComponent {

    val userInteractor: UserInteractor

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun gateway(gateway: UserGateway): Builder

        @BindsInstance
        fun scheduler(scheduler: Scheduler): Builder

        fun build(): UserSdkComponent
    }

}

/*
 * Provides UserInteractor as a UserInteractorImpl built from the bound gateway and scheduler;
 * UserSdkScope makes each component reuse one instance.
 */
package ru.bravania.sdk.user

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.user.domain.UserGateway
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.user.domain.UserInteractorImpl

@Module
class UserSdkModule {

    @UserSdkScope
    @Provides
    fun provideUserInteractor(gateway: UserGateway, scheduler: Scheduler): UserInteractor =
        UserInteractorImpl(gateway, scheduler)

}

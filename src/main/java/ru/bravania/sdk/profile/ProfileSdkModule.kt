/*
 * Binds ProfileInteractor to a ProfileInteractorImpl built from the gateway and scheduler that the
 * component builder supplies. The scope annotation keeps one instance per component.
 */
package ru.bravania.sdk.profile

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.profile.domain.ProfileGateway
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractorImpl

@Module
class ProfileSdkModule {

    @ProfileSdkScope
    @Provides
    fun provideConnectionInteractor(gateway: ProfileGateway,
                                    scheduler: Scheduler): ProfileInteractor =
        ProfileInteractorImpl(gateway, scheduler)
}

/*
 * Supplies the interactor binding by wrapping the repository and Scheduler that were bound on the
 * component builder in ConfirmationInteractorImpl.
 */
package ru.bravania.sdk.confirmation

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractorImpl
import ru.bravania.sdk.confirmation.domain.ConfirmationRepository

@Module
class ConfirmationSdkModule {

    @Provides
    @ConfirmationSdkScope
    @JvmName("provideConfirmationInteractor\$android_sdk_confirmation")
    internal fun provideConfirmationInteractor(repository: ConfirmationRepository, scheduler: Scheduler): ConfirmationInteractor {
        return ConfirmationInteractorImpl(repository, scheduler)
    }

}

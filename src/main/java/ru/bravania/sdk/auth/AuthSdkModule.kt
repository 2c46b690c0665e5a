/*
 * Provides AuthInteractor as an AuthInteractorImpl over the bound repository and scheduler;
 * AuthSdkScope makes each component return one shared instance.
 */
package ru.bravania.sdk.auth

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.AuthInteractorImpl
import ru.bravania.sdk.auth.domain.AuthRepository

@Module
class AuthSdkModule {

    @Provides
    @AuthSdkScope
    @JvmName("provideAuthInteractor\$android_sdk_auth_release")
    internal fun provideAuthInteractor(authRepository: AuthRepository, scheduler: Scheduler): AuthInteractor =
        AuthInteractorImpl(authRepository, scheduler)
}
